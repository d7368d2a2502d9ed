/*
 * Keeps the user's favourites and starts reloads of the saved and contacted listings. Adding or
 * removing a favourite updates the Property, the local FavoriteRepository and posts an EventBus
 * event on the caller's thread, then fires the account request in the background only for a
 * logged-in user, with errors logged and dropped. getInstance gives one lazily created shared
 * instance.
 */
package com.project.vivareal.core.managers

import android.content.Context
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.path.android.jobqueue.JobManager
import com.project.vivareal.core.common.events.PropertySavedEvent
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.data.FavoriteRepository
import com.project.vivareal.core.events.PropertyRemovedEvent
import com.project.vivareal.core.ext.onErrorCompleteLog
import com.project.vivareal.core.jobs.LoadContactedPropertiesJob
import com.project.vivareal.core.jobs.LoadSavedPropertiesJob
import com.project.vivareal.pojos.Favorite
import com.project.vivareal.pojos.Property
import de.greenrobot.event.EventBus
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

/**
 * The user's favourite and contacted listings: a favourite changes on the device at once and on
 * the account in the background; the lists sync through jobs that post their results on EventBus.
 */
class UserPropertyManager {
    // Looked up on each use: the manager outlives a Koin restart.
    private val favoriteRepository: FavoriteRepository get() = KoinJavaComponent.get(FavoriteRepository::class.java)
    private val favoriteInteractor: FavoriteInteractor get() = KoinJavaComponent.get(FavoriteInteractor::class.java)
    private val deleteFavoriteInteractor: DeleteFavoriteInteractor get() = KoinJavaComponent.get(DeleteFavoriteInteractor::class.java)
    private val jobManager: JobManager get() = KoinJavaComponent.get(JobManager::class.java)
    private val userController: UserController get() = KoinJavaComponent.get(UserController::class.java)

    fun bookmarkProperty(context: Context, property: Property) {
        // The flags are set before the Favorite is built and the event is posted, so both start
        // from the updated property; savedDate is in epoch milliseconds.
        property.isSaved = true
        property.savedDate = System.currentTimeMillis()
        favoriteRepository.add(Favorite(property))
        EventBus.getDefault().post(PropertySavedEvent(property))
        sendIfLogged { favoriteInteractor.legacyExecute(property.propertyId) }
    }

    fun unbookmarkProperty(context: Context, property: Property) {
        property.isSaved = false
        favoriteRepository.remove(property)
        EventBus.getDefault().post(PropertyRemovedEvent(Favorite(property)))
        sendIfLogged { deleteFavoriteInteractor.legacyExecute(property.propertyId) }
    }

    /**
     * The request is built only when the user is logged in, so a logged-out user changes
     * favourites on the device alone; the Disposable is not kept, so the call cannot be cancelled
     * once started.
     */
    private fun sendIfLogged(request: () -> Completable) {
        if (userController.isUserLogged) {
            // subscribeOn moves the work off the caller's thread; onErrorCompleteLog records a
            // failure instead of letting it reach subscribe(), which has no error handler.
            request().subscribeOn(Schedulers.io()).onErrorCompleteLog().subscribe()
        }
    }

    /** Posts SavedPropertiesLoadedEvent when done. */
    fun loadSavedProperties() {
        // addJobInBackground queues the job without blocking the caller, and the result arrives
        // later as the event.
        jobManager.addJobInBackground(LoadSavedPropertiesJob())
    }

    /** Posts ContactedPropertiesLoadedEvent when done. */
    fun loadPropertiesByContacted() {
        jobManager.addJobInBackground(LoadContactedPropertiesJob())
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still create a single
         * instance.
         */
        private val shared by lazy { UserPropertyManager() }

        @JvmStatic
        fun getInstance(): UserPropertyManager = shared
    }
}
