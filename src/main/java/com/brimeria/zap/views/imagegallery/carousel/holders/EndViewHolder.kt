/*
 * Holds the carousel's final page view. A Config supplies its layout resource and may bind it;
 * binding does nothing by default.
 */
package com.brimeria.zap.views.imagegallery.carousel.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The last page of the carousel; its [Config] gives the layout and binds it.
 */
class EndViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    interface Config {
        fun getLayoutResId(): Int

        fun onBindViewHolder(view: View) {}
    }
}
