/*
 * Holds the favourites tab's state as observable fields for the layout to bind. start, when logged
 * in, shows the listings stored in the favourite repository at once, sets the loading flag,
 * registers with the default EventBus and asks the user property manager to load the saved
 * properties; onEventMainThread then clears the flag and replaces the list with the loaded ones.
 * When logged out, start only empties the list, and clearFavorites also empties the repository and
 * resets both flags. bindBookmarkList copies a list into a RecyclerView's PropertyListAdapter.
 */
package com.project.vivareal.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.project.vivareal.core.adapters.PropertyListAdapter
import com.project.vivareal.core.common.events.SavedPropertiesLoadedEvent
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.data.FavoriteRepository
import com.project.vivareal.core.managers.UserPropertyManager
import com.project.vivareal.pojos.Property
import de.greenrobot.event.EventBus

/**
 * The favourites tab: the saved listings kept on the device at once, then as synced with the
 * account; nothing while the user is logged out.
 */
class FavoritesViewModel(
    private val userController: UserController,
    private val favoriteRepository: FavoriteRepository,
    private val userPropertyManager: UserPropertyManager
) {
    val isLogged = ObservableBoolean()
    val isLoading = ObservableBoolean()
    val bookmarkList = ObservableArrayList<Property>()

    fun start() {
        isLogged.set(userController.isUserLogged)
        if (!isLogged.get()) {
            bookmarkList.clear()
            return
        }
        show(favoriteRepository.favorites.mapNotNull { it.listing })
        isLoading.set(true)
        // Guarded so that calling start again does not register twice, which EventBus refuses with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        userPropertyManager.loadSavedProperties()
    }

    fun onEventMainThread(event: SavedPropertiesLoadedEvent) {
        isLoading.set(false)
        // A logout between the load request and its answer leaves the emptied list as it is.
        if (isLogged.get()) {
            show(event.properties)
        }
    }

    fun addProperty(property: Property) {
        // Matched by propertyId, so adding a listing that is already shown keeps a single row; a
        // new one goes to the top.
        if (bookmarkList.none { it.propertyId == property.propertyId }) {
            bookmarkList.add(0, property)
        }
    }

    fun removeProperty(property: Property) {
        bookmarkList.removeAll { it.propertyId == property.propertyId }
    }

    /** On logout: forgets the favourites kept on the device. */
    fun clearFavorites() {
        favoriteRepository.clear()
        isLogged.set(false)
        isLoading.set(false)
        bookmarkList.clear()
    }

    private fun show(properties: List<Property>) {
        bookmarkList.clear()
        bookmarkList.addAll(properties)
    }

    companion object {
        @JvmStatic
        fun bindBookmarkList(view: RecyclerView, list: List<Property>?) {
            (view.adapter as? PropertyListAdapter)?.apply {
                clear()
                addPropertyList(list.orEmpty())
                notifyDataSetChanged()
            }
        }
    }
}
