/*
 * Shows one row per DiscoverRecommendation, each row a SimilarListingsView built in code rather
 * than inflated from XML. Binding copies the recommendation's recommender, version, properties and
 * description into the view, and passes the constructor's filteredBusinessId and the DISCOVER
 * screen value along with the properties. It then applies a flat, fixed color style.
 */
package com.project.vivareal.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.project.vivareal.R
import com.project.vivareal.core.enums.Screen
import com.project.vivareal.core.ui.views.SimilarListingsView
import com.project.vivareal.recommendations.domain.entity.DiscoverRecommendation

class DiscoverPropertyAdapter(
        private val recommendations: List<DiscoverRecommendation>,
        private val filteredBusinessId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = recommendations.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? DiscoverPropertyViewHolder
        // Indexing the list directly stays in range because getItemCount reports the list size.
        val recommendation = recommendations[position]
        viewHolder?.bind(recommendation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val properties = SimilarListingsView(parent.context)
        return DiscoverPropertyViewHolder(properties)
    }

    inner class DiscoverPropertyViewHolder(private val listingsView: SimilarListingsView) : RecyclerView.ViewHolder(listingsView) {
        fun bind(recommendation: DiscoverRecommendation) {
            // Styling runs on every bind rather than once at creation, so each recycled view gets
            // the same elevation and colors again.
            with(listingsView) {
                populateDiscoverListingsViewData(recommendation)
                setElevation(0F)
                setTitleColor(R.color.blue_azure)
                setBackgroundColorForViews(R.color.grey_background)
            }
        }

        /**
         * Declared inside the inner holder so this extension can read the adapter's
         * filteredBusinessId.
         */
        private fun SimilarListingsView.populateDiscoverListingsViewData(recommendations: DiscoverRecommendation) {
            setRecommenderType(recommendations.recommender)
            setRecommenderVersion(recommendations.version)
            setProperties(recommendations.properties, filteredBusinessId, Screen.DISCOVER.value)
            setTitle(recommendations.description)
        }
    }
}
