/*
 * Tests SearchAdapter inside a real RecyclerView under Robolectric. The test fills one group
 * through addGroupsExpanded, then forces a layout through rows so that every adapter position has
 * a bound view. It reads the header, item and button rows by position. Item clicks reach the
 * picked list through setClickListener. The more button is clicked last because it changes the row
 * count that later lookups depend on.
 */
package com.project.vivareal.core.adapters

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.R
import com.project.vivareal.pojos.SearchLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A group of location suggestions: its header, its first rows and the "more" button that shows the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class SearchAdapterTest {

    /**
     * Builds a location with zero coordinates and a fixed level and state, so every item row shows
     * "SP" as its state text.
     */
    private fun city(name: String) = SearchLocation(0.0, 0.0, name).apply { level = "PPL"; state = "SP" }

    private fun rows(recycler: RecyclerView): List<View> {
        // Exact 1080 by 4000 specs leave room for every row at once. Without measure and layout,
        // findViewHolderForAdapterPosition has no holder for an unlaid position, and the !! below
        // would throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun showsHeaderItemsAndMoreButtonThatExpandsTheGroup() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<SearchLocation>()
        val adapter = SearchAdapter().apply { setClickListener { picked += it } }
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        adapter.addGroupsExpanded("Cidades", listOf("Campinas", "Santos", "Sorocaba", "Jundiaí").map(::city), "Ver mais")

        val collapsed = rows(recycler)
        // Four cities give five rows: the header at 0, three cities at 1 to 3 and the button at 4.
        // Jundiaí stays hidden until the button is clicked.
        assertEquals(5, collapsed.size)
        assertEquals("Cidades", (collapsed[0] as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        assertEquals("Campinas", collapsed[1].findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("SP", (collapsed[1] as android.view.ViewGroup).getChildAt(2).let { (it as TextView).text.toString() })
        assertEquals(View.GONE, collapsed[1].findViewById<View>(R.id.delete_button).visibility)
        val more = (collapsed[4] as android.view.ViewGroup).getChildAt(0) as Button
        assertEquals("Ver mais", more.text.toString())

        collapsed[2].performClick()
        assertEquals(listOf("Santos"), picked.map { it.name })
        more.performClick()
        // After the expansion, position 4 holds the fourth city where the button was.
        assertEquals("Jundiaí", rows(recycler)[4].findViewById<TextView>(R.id.title_text).text.toString())
    }
}
