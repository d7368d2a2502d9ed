/*
 * Base row holder; BaseAdapter calls bind with the item each time it binds the row, including when
 * a holder is reused.
 */
package com.jalderex.scheduler.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
