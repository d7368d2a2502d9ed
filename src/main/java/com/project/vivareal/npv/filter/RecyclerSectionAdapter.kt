/*
 * Shows items grouped into sections, each drawn as a header row followed by that section's items.
 * Two position spaces coexist: adapter positions count headers, while data positions index
 * sectionItems, which itemList exposes to the parent adapter. Each override maps adapter positions
 * to data positions before calling super, and headers are handled through createSectionView and
 * bindSectionView. updateItems fills sections and sectionItems together; the position math reads
 * sections while the rows come from sectionItems.
 */
package com.project.vivareal.npv.filter

import android.view.View
import android.view.ViewGroup
import com.github.midatro.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.github.midatro.advancedrecyclerview.core.views.BaseViewHolder

abstract class RecyclerSectionAdapter<SECTION : Comparable<SECTION>, MODEL>(
        var section: (MODEL) -> SECTION) : RecyclerAdapter<MODEL>() {

    companion object {
        const val SECTION_VIEW_TYPE = 222
    }

    /**
     * Built by groupBy, so keys keep the order in which each first appears in the input.
     */
    var sections: Map<SECTION, List<MODEL>> = mapOf()

    var sectionItems: MutableList<MODEL> = mutableListOf()

    override val itemList: List<MODEL> get() = sectionItems

    final override fun handleClick(viewHolder: BaseViewHolder, clickPosition: (BaseViewHolder) -> Int) {
        // Super receives the data position of the clicked row, or -1 for a header, whatever
        // clickPosition was passed.
        super.handleClick(viewHolder) { h -> toDataPosition(h.layoutPosition) }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        Companion.SECTION_VIEW_TYPE -> BaseViewHolder(createSectionView(parent, viewType))
        else -> super.onCreateViewHolder(parent, viewType)
    }


    abstract fun createSectionView(parent: ViewGroup, viewType: Int): View

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (isSectionHeader(position)) {
            bindSectionView(holder.view, getSectionIndex(position))
        } else {
            super.onBindViewHolder(holder, toDataPosition(position))
        }
    }

    abstract fun bindSectionView(view: View, position: Int)

    override fun getItemCount(): Int = super.getItemCount() + getSectionCount()

    override fun getItemId(position: Int): Long =
            if (isSectionHeader(position)) {
                // Gives each header a distinct id counting down from Long.MAX_VALUE by section
                // index.
                Long.MAX_VALUE - getSectionIndex(position)
            } else {
                super.getItemId(toDataPosition(position))
            }

    override fun getItemViewType(position: Int): Int =
            if (isSectionHeader(position)) {
                Companion.SECTION_VIEW_TYPE
            } else {
                super.getItemViewType(toDataPosition(position))
            }

    /**
     * Items from selectedPositions are refreshed before and after super.updateSelection, and so is
     * the target, so both old and new states redraw.
     */
    final override fun updateSelection(position: Int) {
        selectedPositions.forEach {
            notifyItemChanged(toAdapterPosition(it))
        }
        super.updateSelection(position)

        notifyItemChanged(toAdapterPosition(position))
    }

    /**
     * With sections of 2 and 3 items, headers sit at 0 and 3, so data position 2 passes both
     * headers and maps to adapter position 4.
     */
    fun toAdapterPosition(dataPosition: Int): Int {
        var headerCount = 0

        // Counts the section headers placed before the data position
        for (i in 0..dataPosition) {
            if (isSectionHeader(i + headerCount)) {
                headerCount++
            }
        }

        return dataPosition + headerCount
    }

    private fun groupBySection(items: List<MODEL>, section: (MODEL) -> SECTION) {
        sections = items.groupBy(section)
    }

    fun getSectionCount(): Int = sections.count()

    fun getSectionKeys(): List<SECTION> = sections.keys.toList()

    /**
     * Adds each section's item count and stops once the total reaches the header position; header
     * 3 with sections of 2 and 3 items returns 1.
     */
    private fun getSectionIndex(headerPosition: Int): Int {
        var sectionCount = 0
        var index = 0

        for (section in 0 until getSectionCount()) {
            sectionCount += getItemCountInSection(section)

            if (headerPosition <= sectionCount) {
                break
            }

            index = section + 1
            sectionCount++
        }

        return index
    }

    fun getSectionKey(position: Int): SECTION = getSectionKeys()[position]

    private fun getItemCountInSection(position: Int): Int = sections[getSectionKey(position)]?.count() ?: 0


    /**
     * Headers sit at running totals of items plus one per earlier header: with 2 and 3 items they
     * are 0 and 3, and position 7 falls past the end and returns false.
     */
    fun isSectionHeader(position: Int): Boolean {
        var count = 0

        for (i in 0 until getSectionCount()) {
            if (position == count)
                return true
            else if (position < count)
                return false

            count += getItemCountInSection(i) + 1
        }

        return false
    }

    private fun toDataPosition(position: Int): Int =
            if (isSectionHeader(position)) {
                -1
            } else {
                // Subtracts the headers up to this row: position 4 has headers 0 and 3 before it,
                // giving data position 2.
                position - (0..position).count {
                    isSectionHeader(it)
                }
            }

    open fun updateItems(value: MutableList<MODEL>) {
        groupBySection(value, section)

        // Flattening the groups in section order keeps sectionItems aligned with the header
        // layout.
        sectionItems = ArrayList(sections.values.flatten())

        super.notifyDataSetChanged()
    }
}
