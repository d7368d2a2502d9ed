/*
 * Shows UnitTypeSelectorDialogFragment in a bare AppCompatActivity, with one rule preselected
 * through setFilterRules. It waits for the list's adapter, lays the RecyclerView out by hand, and
 * reads its rows: the section header first, then one check box per rule. The result is read from
 * the selection LiveData, observed before the dialog is shown, after OK is pressed.
 */
package com.project.vivareal.npv.filter

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.core.domain.entity.filters.FilterRule
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The unit-type picker: the stand-in's filter rules in usage sections, the preselected rule
 * checked, and OK handing on what is checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class UnitTypeSelectorDialogFragmentTest : StandInAppTest() {

    @Test
    fun listsTheRulesBySectionAndHandsOnTheCheckedOnes() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = UnitTypeSelectorDialogFragment()
        // Only this rule is preselected; the list itself also shows rules the dialog obtains on
        // its own, such as Casa.
        dialog.setFilterRules(listOf(FilterRule(name = "Apartamento", usageType = "RESIDENTIAL")))
        var picked: List<FilterRule>? = null
        // observeForever needs no lifecycle owner, so picked is set whenever OK publishes a
        // selection.
        dialog.selection.observeForever { picked = it }
        dialog.show(host.supportFragmentManager, "unitTypes")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvUnitTypes)
        // Runs the main looper up to 1000 times, sleeping 10 ms per pass while no adapter is set,
        // which gives at most about ten seconds of sleep. Once the adapter appears, the remaining
        // passes only idle.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter == null) Thread.sleep(10)
        }
        // Measuring and laying the list out at a fixed 1080×2000 makes it create its first rows,
        // so getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)

        // Row 0 is the header for the residential usage; rows 1 and 2 are its rules.
        assertEquals("Residencial", (list.getChildAt(0) as TextView).text.toString())
        val apartment = list.getChildAt(1).findViewById<CheckBox>(R.id.cbUnitType)
        val home = list.getChildAt(2).findViewById<CheckBox>(R.id.cbUnitType)
        assertEquals(listOf("Apartamento", true, "Casa", false),
            listOf(apartment.text.toString(), apartment.isChecked, home.text.toString(), home.isChecked))

        home.performClick()
        dialog.requireView().findViewById<View>(R.id.btOK).performClick()
        // OK hands on every checked rule in list order: the preselected one plus the one just
        // clicked.
        assertEquals(listOf("Apartamento", "Casa"), picked!!.map { it.name })
    }
}
