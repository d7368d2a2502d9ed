/*
 * Fetches a page of listings for the saved filter and shows it as map pins and as a snapping card
 * row. Both use the same order, so a pin's index is its card's position. The first load starts
 * before the map exists. onMapReady pins the saved points of interest and re-shows the listings so
 * they get pins, and the first non-empty set fits the camera once. After that every camera idle
 * reloads inside the visible bounds, and disposables hold only the latest load.
 */
package com.project.vivareal.activity

import android.os.Bundle
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.project.vivareal.R
import com.project.vivareal.adapter.PropertyPagerAdapter
import com.project.vivareal.core.common.Constants
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.core.data.PoiRepository
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.net.request.RequestProperties
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity
import com.project.vivareal.fragment.AddPoiDialogFragment
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.UserPOI
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * The result map: the saved search's listings as pins and as cards below the map (a card opens
 * the listing). Once the map shows them, moving it searches the visible area. A long press names a
 * point of interest there; the user's points are pinned too.
 */
class MapActivity : TrackableActionBarActivity(), OnMapReadyCallback, GoogleMap.OnMapLongClickListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, AddPoiDialogFragment.OnPositiveButtonClickListener {

    private val requestProperties: RequestProperties by inject()
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor by inject()
    private val poiRepository: PoiRepository by inject()
    private val analyticsManager: IAnalyticsManager by inject()
    private val disposables = CompositeDisposable()

    private lateinit var mapView: MapView
    private lateinit var cards: RecyclerView
    private var map: GoogleMap? = null
    // Each listing with its pin (null until the map is ready).
    private var properties: List<Pair<Property, Marker?>> = emptyList()
    /**
     * Set once by placeCamera; until then camera idles do not search.
     */
    private var cameraPlaced = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        cards = findViewById(R.id.map_property_pager)
        cards.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(cards)
        mapView = findViewById(R.id.map_view)
        // MapView needs each lifecycle call forwarded, here and in the overrides below.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        // No bounds, so the first page covers the whole saved search.
        loadProperties(null)
    }

    /**
     * A page of the saved search, inside the bounds when given.
     */
    private fun loadProperties(bounds: LatLngBounds?) {
        // clear, not dispose, cancels the previous request while keeping the container usable. A
        // slower answer for an older area therefore cannot replace a newer one.
        disposables.clear()
        disposables.add(requestProperties.requestPropertiesFilters(bounds?.northeast, bounds?.southwest, 0, false)
            .mainThreadSafe()
            .subscribe({ result -> showProperties(result.propertyList) }, ErrorHandler::recordException))
    }

    private fun showProperties(list: List<Property>) {
        // Only listing pins are removed; point-of-interest pins are not in this list and stay.
        properties.forEach { it.second?.remove() }
        // While map is null each pin is null, so the cards still show and onMapReady adds the pins
        // later.
        properties = list.map { Pair(it, map?.addMarker(propertyMarker(it))) }
        cards.adapter = PropertyPagerAdapter(this, loadFilterParamsInteractor.execute(), properties)
        placeCamera()
    }

    private fun propertyMarker(property: Property) = MarkerOptions().position(LatLng(property.latitude, property.longitude))

    /**
     * The first listings shown set the camera; after that the camera is the user's.
     */
    private fun placeCamera() {
        val markers = properties.mapNotNull { it.second }
        // Before the map is ready every pin is null, so markers is empty and the flag stays false.
        // That leaves the fit for the showProperties call in onMapReady or for the next result.
        if (cameraPlaced || markers.isEmpty()) return
        cameraPlaced = true
        val bounds = LatLngBounds.builder().apply { markers.forEach { include(it.position) } }.build()
        // The size form fits the bounds without needing a laid-out map. A zero view size, as
        // before layout, falls back to the screen's pixels, and CAMERA_PADDING keeps border pins
        // off the edge.
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapView.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels,
            mapView.height.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels, CAMERA_PADDING))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMapLongClickListener(this)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnCameraIdleListener(this)
        // Saved points are pinned in azure with their names as titles, apart from the listing
        // pins.
        poiRepository.list().forEach { addPoiMarker(it) }
        // If the first load has not returned yet, this list is empty and its later result adds the
        // pins.
        showProperties(properties.map { it.first })
    }

    override fun onCameraIdle() {
        // Skipped until the first fit, so the map's start-up idles do not narrow the first page.
        if (cameraPlaced) map?.let { loadProperties(it.projection.visibleRegion.latLngBounds) }
    }

    /**
     * A listing's pin brings its card up.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val position = properties.indexOfFirst { it.second == marker }
        // Point-of-interest pins are not listings, and false leaves them to the map's default
        // marker handling.
        if (position < 0) return false
        cards.smoothScrollToPosition(position)
        analyticsManager.userClicksOnPropertyMap(properties[position].first)
        // true consumes the click, so the map does not also run its default handling.
        return true
    }

    override fun onMapLongClick(latLng: LatLng) {
        val poi = UserPOI().apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
        }
        // The dialog gets the new point's coordinates and the number of points already saved;
        // saving comes back through onSavePoiConfirmed.
        AddPoiDialogFragment.newInstance(poi, poiRepository.list().size).show(supportFragmentManager, ADD_POI_TAG)
    }

    override fun onSavePoiConfirmed(userPOI: UserPOI, i: Int) {
        poiRepository.add(userPOI)
        analyticsManager.saveLocal(userPOI)
        addPoiMarker(userPOI)
    }

    private fun addPoiMarker(poi: UserPOI) {
        map?.addMarker(MarkerOptions().position(LatLng(poi.latitude, poi.longitude)).title(poi.name)
            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)))
    }

    override fun getScreenName(): String = Constants.SCREEN_MAP

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroy() {
        // Disposed before the map view is destroyed, so no pending load calls showProperties
        // afterwards.
        disposables.dispose()
        mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val ADD_POI_TAG = "addPoi"
        private const val CAMERA_PADDING = 96
    }
}
