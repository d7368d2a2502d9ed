/*
 * Base for list adapters that bind a fixed list of items and turn a tap on a row into a listener
 * call with that row's item.
 */
package com.jalderex.scheduler.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on a row is passed to the listener with the row's item.
 */
abstract class BaseAdapter<VH : BaseViewHolder<T>, T>(
    protected val items: List<T>,
    private val listener: BaseAdapterListener<T>
) : RecyclerView.Adapter<VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The item is captured here, so the click reports the item bound now rather than whatever
        // occupies the position later.
        val item = items[position]
        holder.bind(item)
        // Set on every bind, replacing the listener left by the row's previous item when the view
        // is recycled.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    interface BaseAdapterListener<T> {
        fun onItemClick(item: T)
    }
}
