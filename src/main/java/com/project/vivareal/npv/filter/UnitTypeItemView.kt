/*
 * Row view with one checkbox for a filter rule, inflated from unit_type_list_item. bind sets the
 * label and checked state from the shared selectedValues map and then listens for changes:
 * checking adds the rule and calls the listener, while unchecking only removes it. bind must run
 * before any check change, since mFilterRule is lateinit.
 */
package com.project.vivareal.npv.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.jalderex.core.domain.entity.filters.FilterRule
import com.project.vivareal.R

class UnitTypeItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var mFilterRule: FilterRule

    var selectedValues: MutableMap<Pair<String?, String?>, FilterRule>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.unit_type_list_item, this, true)
    }

    fun bind(filterRule: FilterRule, listener: () -> Unit) {
        this.mFilterRule = filterRule

        findViewById<CheckBox>(R.id.cbUnitType).run {
            text = filterRule.name

            // Removing the listener first stops the restored state on a recycled row from editing
            // the map or calling the listener.
            setOnCheckedChangeListener(null)

            isChecked = isSelected(filterRule)

            setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChanged(listener, buttonView, isChecked)
            }
        }
    }

    fun isSelected(filterRule: FilterRule) = selectedValues?.let {
        // Rules match by name and usageType, and a null map means unselected.
        it.containsKey(Pair(filterRule.name, filterRule.usageType))
    } ?: false

    private fun onCheckedChanged(listener: () -> Unit, buttonView: CompoundButton, isChecked: Boolean) {
        mFilterRule.let {
            if (isChecked) {
                selectedValues?.put(Pair(it.name, it.usageType), mFilterRule)
                listener.invoke()
            } else {
                selectedValues?.remove(Pair(it.name, it.usageType))
            }
        }
    }
}
