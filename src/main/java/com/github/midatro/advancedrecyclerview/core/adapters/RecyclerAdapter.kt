/*
 * Base adapter that delegates view creation and binding to subclasses while it wires clicks and
 * tracks selected positions. Each holder gets its listeners once, in onCreateViewHolder. A click
 * first updates the selection according to choiceMode, then calls onItemClick. The item count
 * comes from itemList, not from items.
 */
package com.github.midatro.advancedrecyclerview.core.adapters

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.midatro.advancedrecyclerview.core.enums.ChoiceMode
import com.github.midatro.advancedrecyclerview.core.views.BaseViewHolder

abstract class RecyclerAdapter<MODEL> : RecyclerView.Adapter<BaseViewHolder>() {

    var onItemClick: ((View, Int) -> Unit)? = null
    var onItemLongClick: ((View, Int) -> Boolean)? = null

    var choiceMode = ChoiceMode.NONE

    @JvmField
    var items = mutableListOf<MODEL>()

    internal val selectedItems: SparseBooleanArray = SparseBooleanArray()
    /**
     * Builds a new list on every access, with keys in ascending order. Because it is a copy,
     * callers can delete from selectedItems while looping over it.
     */
    internal val selectedPositions get() = mutableListOf<Int>().also { positions -> (0 until selectedItems.size()).forEach { positions.add(selectedItems.keyAt(it)) } }

    protected abstract fun createView(parent: ViewGroup, viewType: Int): View

    protected abstract fun bindView(view: View, position: Int)

    // Items backing the adapter, used for the item count
    protected abstract val itemList: List<MODEL>

    /**
     * clickPosition runs when the click happens, so it reads the holder's current position rather
     * than its position at creation. The long-click listener is attached only if onItemLongClick
     * is already non-null, so holders created before it is set never get one.
     */
    open fun handleClick(viewHolder: BaseViewHolder, clickPosition: (BaseViewHolder) -> Int) {
        with(viewHolder.view) {
            setOnClickListener {
                updateSelection(clickPosition(viewHolder))
                onItemClick?.invoke(this, clickPosition(viewHolder))
            }
            onItemLongClick?.let { onItemLongClick ->
                setOnLongClickListener {
                    onItemLongClick(this, clickPosition(viewHolder))
                }
            }
        }
    }

    /**
     * Positions that were never put return false.
     */
    fun isSelected(position: Int) = selectedItems.get(position, false)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindView(holder.view, position)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = BaseViewHolder(createView(parent, viewType))
        handleClick(baseViewHolder) { it.layoutPosition }
        return baseViewHolder
    }

    /**
     * SINGLE example: with 2 selected, clicking 5 removes 2 and notifies it, then selects and
     * notifies 5. Clicking an already selected item clears it and puts it back, so it stays
     * selected. MULTIPLE toggles the clicked position. NONE returns before any notify.
     */
    open fun updateSelection(position: Int) {
        when (choiceMode) {
            ChoiceMode.NONE -> return
            ChoiceMode.SINGLE -> {
                selectedPositions.forEach {
                    selectedItems.delete(it)
                    notifyItemChanged(it)
                }
                selectedItems.put(position, true)
            }
            ChoiceMode.MULTIPLE -> {
                when {
                    isSelected(position) -> selectedItems.delete(position)
                    else -> selectedItems.put(position, true)
                }
            }
        }
        notifyItemChanged(position)
    }
}
