/*
 * Drives a location search box and a unit type picker, both backed by FilterViewModel, whose state
 * is rendered into a sectioned list and a message line. Text changes ask for suggestions, or for
 * recent searches when the box is blank. Picking a location saves and applies it, posts
 * RefreshPropertyListEvent and closes. Chosen unit types are applied and posted the same way but
 * leave the screen open, and the source extra goes along with each tracking call.
 */
package com.project.vivareal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.vivareal.R
import com.project.vivareal.core.adapters.SearchAdapter
import com.project.vivareal.core.common.events.RefreshPropertyListEvent
import com.project.vivareal.core.enums.Screen
import com.project.vivareal.npv.filter.UnitTypeSelectorDialogFragment
import com.project.vivareal.pojos.SearchLocation
import com.project.vivareal.pojos.SearchLocationList
import com.project.vivareal.viewmodel.filters.FilterState
import com.project.vivareal.viewmodel.filters.FilterViewModel
import de.greenrobot.event.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The list's filter: a location typed and picked from the suggestions (the recent ones while
 * nothing is typed), and the unit types. Each change is saved in the filter and the list searches
 * again.
 */
class FilterActivity : AppCompatActivity() {

    private val viewModel: FilterViewModel by viewModel()
    private val adapter = SearchAdapter()
    /**
     * Null when the extra is missing, and passed on to tracking as it is.
     */
    private val source get() = intent.getStringExtra(EXTRA_SOURCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        adapter.setClickListener(::onLocationPicked)
        findViewById<RecyclerView>(R.id.filter_locations).apply {
            layoutManager = LinearLayoutManager(this@FilterActivity)
            adapter = this@FilterActivity.adapter
        }
        // The text is trimmed first, so input of only spaces counts as empty and shows the recent
        // searches again.
        findViewById<EditText>(R.id.filter_query).doAfterTextChanged { text ->
            val query = text.toString().trim()
            if (query.isEmpty()) viewModel.loadRecentSearches() else viewModel.getLocations(query)
        }
        findViewById<View>(R.id.filter_unit_types).setOnClickListener { showUnitTypes() }
        viewModel.state.observe(this, ::render)
        // The first fill shows recent searches, since the box starts empty and no text change has
        // fired yet.
        viewModel.loadRecentSearches()
        viewModel.trackFilterView()
    }

    private fun render(state: FilterState) {
        val message = findViewById<TextView>(R.id.filter_message)
        // Hidden first so each state starts without a leftover message; only the branches below
        // show it again.
        message.visibility = View.GONE
        when (state) {
            is FilterState.OnRecentSearchFounded -> {
                adapter.clear()
                @Suppress("UNCHECKED_CAST")
                val recent = state.locations as List<SearchLocation>
                // An empty recent list leaves the list blank, with no header.
                if (recent.isNotEmpty()) adapter.addListHeader(getString(R.string.filter_recent_searches), recent)
            }
            is FilterState.OnLocationsFounded -> {
                adapter.clear()
                @Suppress("UNCHECKED_CAST")
                val groups = (state.locations as List<SearchLocationList>).toMutableList()
                // The groups go through the adapter's sort before being added, each expanded under
                // its plural group name with a see-more label.
                adapter.sortLocationsMaxScore(groups)
                groups.forEach { adapter.addGroupsExpanded(it.getGroupNamePlural(this), it.locationList, getString(R.string.filter_see_more)) }
                viewModel.trackSuggestionsShown(Screen.FILTER, source, groups)
                // Suggestions are tracked even when there are none, and then the no-location
                // message shows instead.
                if (groups.isEmpty()) message.show(R.string.filter_no_location)
            }
            is FilterState.OnLocationsSearchError -> {
                adapter.clear()
                message.show(R.string.filter_location_error)
            }
            else -> Unit
        }
    }

    private fun TextView.show(text: Int) {
        setText(text)
        visibility = View.VISIBLE
    }

    private fun onLocationPicked(location: SearchLocation) {
        // The pick is tracked, stored as a recent search and as a suggestion, and applied to the
        // filter, in that order. Only then is the list told to refresh and the screen closed.
        viewModel.trackLocationClick(Screen.FILTER, source, location)
        viewModel.saveRecentSearch(location)
        viewModel.saveSuggestedLocation(location)
        viewModel.applyLocation(location)
        EventBus.getDefault().post(RefreshPropertyListEvent())
        finish()
    }

    private fun showUnitTypes() {
        val dialog = UnitTypeSelectorDialogFragment()
        dialog.setFilterRules(viewModel.filterRules())
        // Observed with the activity as owner, so each selection is applied and refreshes the list
        // while the screen stays open.
        dialog.selection.observe(this) { rules ->
            viewModel.applyUnitTypes(rules)
            EventBus.getDefault().post(RefreshPropertyListEvent())
        }
        dialog.show(supportFragmentManager, UNIT_TYPES_TAG)
    }

    companion object {
        private const val EXTRA_SOURCE = "source"
        /**
         * Tag of the unit type dialog in the support fragment manager.
         */
        const val UNIT_TYPES_TAG = "unitTypes"

        /** Source names the list's control that asked for the filter. */
        fun intent(context: Context, source: String) =
            Intent(context, FilterActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
