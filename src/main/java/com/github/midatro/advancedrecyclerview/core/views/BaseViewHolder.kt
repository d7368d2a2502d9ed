/*
 * Exposes the item view so adapters can bind to it directly.
 */
package com.github.midatro.advancedrecyclerview.core.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val view: View) : RecyclerView.ViewHolder(view)
