/*
 * Abstract main-tab fragment: subclasses provide the layout id, the listings they show and how to
 * start a fresh search, and the view is inflated from that layout.
 */
package com.project.vivareal.core.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.project.vivareal.pojos.Property

/**
 * A main tab showing a list of listings, which its host can refresh with a new search.
 */
abstract class BaseMainFragment : Fragment() {

    abstract val layout: Int

    abstract val propertiesList: ArrayList<Property>

    abstract fun newSearch()

    /**
     * True when the tab handled the back press itself.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Not attached to the container here; the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)
}
