/*
 * Shows SortDialogFragment in a plain activity, with a Koin context that holds only a
 * SystemPreferences instance already storing a sort. The test checks which radio button starts
 * checked, picks another and confirms. The preferences are made before startKoin, so the test and
 * the dialog share one instance. tearDown stops Koin and clears sticky events so neither leaks
 * into later tests.
 */
package com.project.vivareal.core.ui.fragments

import android.app.Activity
import android.widget.RadioGroup
import com.project.vivareal.core.R
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.common.events.SortAppliedEvent
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sort dialog shows the stored sort, saves the picked one and posts SortAppliedEvent. */
@RunWith(RobolectricTestRunner::class)
class SortDialogFragmentTest {

    @After
    fun tearDown() {
        EventBus.getDefault().removeAllStickyEvents()
        stopKoin()
    }

    @Test
    fun picksLowerPriceAndPostsTheSortEvent() {
        val preferences = SystemPreferences(RuntimeEnvironment.getApplication())
        preferences.savePropertySort(1009)
        startKoin { modules(module { single { preferences } }) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val fragment = SortDialogFragment()
        fragment.show(activity.fragmentManager, "sort")
        // show commits asynchronously; running the pending transactions makes fragment.dialog
        // available below.
        activity.fragmentManager.executePendingTransactions()

        val dialog = fragment.dialog
        val group = dialog.findViewById<RadioGroup>(R.id.dialog_sort_group)
        // With 1009 stored, the higher-price button starts checked.
        assertEquals(R.id.dialog_sort_radio_button_higher_price, group.checkedRadioButtonId)
        group.check(R.id.dialog_sort_radio_button_lower_price)
        dialog.findViewById<android.view.View>(R.id.dialog_sort_btn_ok).performClick()

        // The lower-price choice is stored as 1002. The event is posted sticky, so it can still be
        // read after the click.
        assertEquals(1002, preferences.propertySort)
        assertNotNull(EventBus.getDefault().getStickyEvent(SortAppliedEvent::class.java))
    }
}
