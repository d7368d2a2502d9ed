/*
 * Inflates the adapter_select_item row through DataBindingUtil and checks that it gets the
 * generated implementation. Values written into the views by hand are overwritten once the queued
 * bind runs, either when the main looper goes idle or when executePendingBindings forces it.
 * setVariable returns true for a variable the layout declares (model) and false for one it does
 * not (viewModel).
 */
package com.project.vivareal.databinding

import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.project.vivareal.R
import com.project.vivareal.core.BR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A select-item row inflates through the mapper to its generated binding, which rebinds the row's views. */
@RunWith(RobolectricTestRunner::class)
class SelectItemBindingTest {

    @Test
    fun inflatedRowIsBoundAndRebindsAfterTheModelIsSet() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<AdapterSelectItemBinding>(inflater, R.layout.adapter_select_item, null, false)

        assertTrue(binding is AdapterSelectItemBindingImpl)
        // Data binding clears the layout's binding tags once it has found the views, so a null tag
        // shows the row went through the generated binding.
        assertNull(binding.titleText.tag)
        binding.titleText.text = "stale"
        binding.checkBox.isChecked = true
        // A fresh binding still has its first bind queued, so the hand-set values are not
        // overwritten yet.
        assertTrue(binding.hasPendingBindings())

        // Idling the main looper runs the queued bind, which writes the null model's values: empty
        // text and an unchecked box.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
        assertEquals("", binding.titleText.text.toString())
        assertFalse(binding.checkBox.isChecked)

        binding.titleText.text = "stale"
        // Setting model queues a rebind; executePendingBindings runs it at once, without idling
        // the looper.
        assertTrue(binding.setVariable(BR.model, null))
        assertFalse(binding.setVariable(BR.viewModel, null))
        binding.executePendingBindings()
        assertEquals("", binding.titleText.text.toString())
    }
}
