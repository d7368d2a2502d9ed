/*
 * Supplies the end cell of an image gallery carousel. It names the layout to inflate and, when
 * bound, loads one image from a URL and labels it with a count of further images. Taps anywhere on
 * the cell go to the given listener.
 */
package com.project.vivareal.core.ui.views

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brimeria.zap.views.imagegallery.carousel.holders.EndViewHolder
import com.project.vivareal.core.R
import com.squareup.picasso.Picasso

class ImageGalleryConfig(
    private val totalCount: Int, private val imageUrl: String,
    private val callback: View.OnClickListener
) :
    EndViewHolder.Config {

    override fun getLayoutResId(): Int {
        return R.layout.view_gallery_counter
    }

    override fun onBindViewHolder(view: View) {
        super.onBindViewHolder(view)
        val galleryCounterImage: ImageView = view.findViewById(R.id.gallery_counter_image)
        val galleryCounterLabel: AppCompatTextView = view.findViewById(R.id.gallery_counter_label)

        // The string resource is used as a format pattern, and totalCount is its one integer
        // argument.
        galleryCounterLabel.text = String.format(view.context.getString(R.string.additional_images), totalCount)
        Picasso.get().load(imageUrl).into(galleryCounterImage)
        view.setOnClickListener { callback.onClick(view) }
    }
}
