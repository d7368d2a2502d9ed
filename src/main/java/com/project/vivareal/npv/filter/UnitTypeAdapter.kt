/*
 * Section adapter for filter rules grouped by usageType, which must be non-null, with each section
 * titled through typeLabels. The selection lives in selectedRules, keyed by name and usageType and
 * handed to every row view. Each row adds or removes its own entry when checked or unchecked, and
 * the adapter only enforces exclusivity for the first item.
 */
package com.project.vivareal.npv.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalderex.core.domain.entity.filters.FilterRule
import com.project.vivareal.R

class UnitTypeAdapter :
        RecyclerSectionAdapter<String, FilterRule>({ it.usageType!! }) {

    private val typeLabels = mapOf("UsageType_NONE" to "Todos", "RESIDENTIAL" to "Residencial", "COMMERCIAL" to "Comercial")

    private val selectedRules: MutableMap<Pair<String?, String?>, FilterRule> = LinkedHashMap()

    fun getSelectedRules() = selectedRules

    override fun createView(parent: ViewGroup, viewType: Int) = UnitTypeItemView(parent.context)

    /**
     * Checking the first item keeps it as the only selection; checking any other item
     * removes the UsageType_NONE rule from the selection.
     */
    override fun bindView(view: View, position: Int) {
        if (view is UnitTypeItemView) {
            val filterRule = itemList[position]

            // The row shares this map, so its checkbox edits change the adapter's selection
            // directly.
            view.selectedValues = selectedRules

            view.bind(filterRule) {
                if (position != 0) {
                    itemList
                            .asSequence()
                            .filter { it.usageType == "UsageType_NONE" }
                            .firstOrNull()?.run {
                                val key = Pair(name, usageType)

                                if (selectedRules.containsKey(key)) {
                                    // Redraws only when the all-types rule was actually selected,
                                    // so that its checkbox clears.
                                    selectedRules.remove(key)
                                    notifyDataSetChanged()
                                }
                            }
                } else {
                    selectedRules.clear()
                    selectedRules[Pair(filterRule.name, filterRule.usageType)] = filterRule
                    // Rebinding every row unchecks the rules just cleared from the map.
                    notifyDataSetChanged()
                }
            }
        }
    }

    // A key missing from typeLabels gives the header a null label, shown as empty text.
    override fun bindSectionView(sectionView: View, position: Int) {
        (sectionView as TextView).text = typeLabels[getSectionKey(position)]
    }

    override fun createSectionView(parent: ViewGroup, viewType: Int): View =
            LayoutInflater.from(parent.context).inflate(R.layout.unit_type_section_item, parent, false)
}
