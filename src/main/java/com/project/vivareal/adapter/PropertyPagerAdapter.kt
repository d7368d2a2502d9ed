/*
 * Displays a pager of property cards built from a list of pairs, of which only each pair's first
 * element is used. Each bound card fills in price, title and address, loads the first image when
 * there is one, and sets a tap handler. The tap starts the property detail screen for a result
 * through the activity and logs an analytics click. Development units and ordinary listings take
 * different routes for price, title and address, and only ordinary listings read the business id
 * from the filter params.
 */
package com.project.vivareal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.jalderex.core.domain.entity.filters.FilterParams
import com.project.vivareal.R
import com.project.vivareal.core.common.FormatMoneyUtil
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.core.ext.getLegacyBusinessId
import com.project.vivareal.legacyAnalytics.AnalyticsManager
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.PropertyFilter
import com.squareup.picasso.Picasso

class PropertyPagerAdapter(private val activity: FragmentActivity?,
                           private val filterParams: FilterParams?,
                           private var properties: List<Pair<*, *>>) : RecyclerView.Adapter<PropertyPagerAdapter.PropertyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder {
        val propertyView = LayoutInflater.from(parent.context).inflate(R.layout.map_property_pager_item, parent, false)
        return PropertyViewHolder(propertyView)
    }

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        // The unchecked cast throws ClassCastException if a pair's first element is not a
        // Property; the second element is never read.
        val property = properties[position].first as Property
        holder.bind(property)
    }

    override fun getItemCount() = properties.size


    inner class PropertyViewHolder(val propertyView: View) : RecyclerView.ViewHolder(propertyView) {
        fun bind(property: Property) {
            val tvPrice = propertyView.findViewById<TextView>(R.id.map_property_text_price)
            val tvDescription = propertyView.findViewById<TextView>(R.id.map_property_text_description)
            val tvAddress = propertyView.findViewById<TextView>(R.id.map_property_text_address)
            val imgPhotoProperty = propertyView.findViewById<ImageView>(R.id.map_property_img_photo)
            // The listener is replaced on every bind, so a recycled card opens the property it
            // currently shows; with a null activity no screen starts, but the click is still
            // tracked.
            propertyView.setOnClickListener {
                val intent = Navigation.navPDP(property, "mapScreen")
                activity?.startActivityForResult(intent, 400)
                AnalyticsManager.getInstance().userClicksMapPropertyPopup(property)
            }
            if (property.isDevelopmentUnit) {
                // A development unit with a hidden price shows the no-price label instead of
                // formatting priceFrom.
                if (!property.isPriceVisible) {
                    tvPrice.setText(R.string.label_no_price)
                } else {
                    tvPrice.text = FormatMoneyUtil.formatMoney(property.priceFrom)
                }
                tvDescription.text = property.getDevelopmentMainTitle(activity)
                tvAddress.text = property.address
            } else {
                val businessId = filterParams.getLegacyBusinessId()
                // True only when the legacy business id equals the getBusinessVenta id, ignoring
                // case; that boolean decides the format getPriceValue returns.
                tvPrice.text = property.getPriceValue(PropertyFilter.getBusinessVenta().equals(businessId, true))
                tvDescription.text = property.getMainTitle(activity)
                tvAddress.text = property.neighborhoodName + " " + property.zoneName

            }
            val images = property.images
            // With a null or empty image list, nothing is loaded into the ImageView.
            if (images != null && images.isNotEmpty()) {
                Picasso.get().load(property.images.first()).centerCrop().fit().into(imgPhotoProperty)
            }
        }
    }
}
