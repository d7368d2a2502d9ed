/*
 * Supplies the nearby-results card's bindings from two counts and a listener. With no listings of
 * its own (listingsCount 0), both the empty-search block and its text show; otherwise both are
 * gone. The mix count becomes a plural string, and the new-search click goes straight to the given
 * listener.
 */
package com.project.vivareal.core.ui.viewModels

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import com.project.vivareal.core.R

/**
 * The card after the last listing when the search adds nearby results: how many there are, or,
 * when the search found no listing of its own, the empty search with a new search button.
 */
class CardNearbyExpansionModel(
    private val listingsCount: Int,
    private val mixCount: Int,
    private val newSearchListener: View.OnClickListener
) : BaseObservable() {

    val showEmptySearch: Int
        get() = if (listingsCount == 0) View.VISIBLE else View.GONE

    val showNearbyEmptyText: Int
        get() = if (listingsCount == 0) View.VISIBLE else View.GONE

    /**
     * mixCount both picks the plural form and fills in the number shown.
     */
    fun getMixCount(context: Context): String =
        context.resources.getQuantityString(R.plurals.nearby_mix_count, mixCount, mixCount)

    fun onNewSearch(view: View) = newSearchListener.onClick(view)
}
