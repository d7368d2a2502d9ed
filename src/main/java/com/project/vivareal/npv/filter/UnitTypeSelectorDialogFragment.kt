/*
 * Shows a full-screen dialog that lets the user pick filter rules from a list loaded through the
 * view model. On view creation it wires the list and OK button, observes the view model's states
 * and starts a load. Each state toggles the progress bar, shows the list or reports an error.
 * Callers must set the preselected rules and `developmentOnly` before the load finishes, because
 * `populateRules` reads them then. On OK, the chosen rules are published on `selection`.
 */
package com.project.vivareal.npv.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.core.domain.entity.filters.FilterRule
import com.project.vivareal.R
import org.koin.android.ext.android.inject

class UnitTypeSelectorDialogFragment : DialogFragment() {

    private val viewModel: UnitTypeSelectorViewModel by inject()

    /**
     * Each lookup runs once, on first access, and its result is cached. Read before the view
     * exists, it would keep null for good.
     */
    val unitTypesView by lazy { view?.findViewById<RecyclerView>(R.id.rvUnitTypes) }
    val loadingProgress by lazy { view?.findViewById<ProgressBar>(R.id.pbLoading) }
    val okButton by lazy { view?.findViewById<Button>(R.id.btOK) }
    val divider by lazy { view?.findViewById<View>(R.id.divider) }

    lateinit var adapter: UnitTypeAdapter

    /**
     * Rules to show as already selected. If this is null, nothing is preselected.
     */
    private var filterRules: List<FilterRule>? = null
    /**
     * When true, both the preselection and the shown list keep only rules whose `listingTypes`
     * contains "DEVELOPMENT".
     */
    var developmentOnly = false

    /**
     * Callers observe this. It receives the adapter's selected rules each time OK is pressed.
     */
    val selection: MutableLiveData<List<FilterRule>> = MutableLiveData()

    fun setFilterRules(filterRules: List<FilterRule>) {
        this.filterRules = filterRules
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(activity, R.layout.fragment_unit_type_selector_dialog, container)
    }

    override fun onResume() {
        super.onResume()

        // TODO: Is this enough or do we need to do this for landscape as well?

        dialog?.window?.attributes?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            // Writing the modified attributes back is what makes the window apply the full-screen
            // size.
            dialog?.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeStates()

        // Observation is registered before the load starts, and each new view triggers a fresh
        // load.
        viewModel.loadFilterRules()
    }

    // =============================================================================================
    // Private Methods
    // =============================================================================================

    private fun setupViews() {
        unitTypesView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        unitTypesView?.setHasFixedSize(true)

        okButton?.setOnClickListener { onOkClick(it) }
    }

    private fun observeStates() {
        viewModel.states.observe(viewLifecycleOwner, Observer { handleStates(it) })
    }

    private fun handleStates(states: FilterRulesStates) {
        when (states) {
            is FilterRulesStates.Loading -> showLoading()
            is FilterRulesStates.FilterRulesData -> {
                hideLoading()
                showContent()
                populateRules(states.filterRules)
            }
            is FilterRulesStates.Error -> showError(states.throwable)
        }
    }

    private fun showLoading() {
        loadingProgress?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        loadingProgress?.visibility = View.GONE
    }

    private fun populateRules(filterRules: List<FilterRule>) {
        // A new adapter is built on each data state, so any earlier selection is replaced by the
        // preselection below.
        adapter = UnitTypeAdapter()

        // Keyed by name plus usage type; if two loaded rules share a key, the later one wins.
        val mapping = filterRules.associateBy { Pair(it.name, it.usageType) }

        // The stored rules are narrowed in place. Then each one is swapped for the loaded rule
        // with the same key, so the adapter holds loaded instances. For example, a stored (A, X)
        // becomes the loaded (A, X), while a stored rule with no loaded match is dropped.
        if (developmentOnly) {
            this.filterRules = this.filterRules?.filter { it.listingTypes?.contains("DEVELOPMENT") == true }
        }

        // select initial
        this.filterRules?.forEach { rule ->
            mapping[Pair(rule.name, rule.usageType)]?.let { realRule -> adapter.getSelectedRules()[Pair(realRule.name, realRule.usageType)] = realRule }
        }
        // The shown list gets the same DEVELOPMENT filter as the preselection.
        adapter.updateItems(
            (if (developmentOnly) filterRules.filter { it.listingTypes?.contains("DEVELOPMENT") == true } else filterRules).toMutableList()
        )

        unitTypesView?.adapter = adapter
    }

    private fun showContent() {
        divider?.visibility = View.VISIBLE
        okButton?.visibility = View.VISIBLE
    }

    private fun showError(throwable: Throwable) {
        // The dialog closes without emitting anything on `selection`.
        Toast.makeText(context, R.string.nao_possivel_carregar_filtros, Toast.LENGTH_LONG).show()
        dialog?.cancel()
    }

    private fun onOkClick(view: View) {
        confirmSelection()
    }

    private fun confirmSelection() {
        // Emits even when nothing is selected, giving an empty list.
        selection.value = adapter.getSelectedRules().values.toList()
        dialog?.cancel()
    }
}
