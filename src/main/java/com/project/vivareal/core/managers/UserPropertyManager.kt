package com.project.vivareal.core.managers

import android.content.Context
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.events.PropertySavedEvent
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.database.FavoriteRepositoryImpl
import com.project.vivareal.pojos.Favorite
import com.project.vivareal.pojos.Property
import de.greenrobot.event.EventBus
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Saves and removes favourites: on this device always, and on the favourites API when the user
 * is logged in.
 */
class UserPropertyManager : KoinComponent {

    private val userController: UserController by inject()
    private val favoriteInteractor: FavoriteInteractor by inject()
    private val deleteFavoriteInteractor: DeleteFavoriteInteractor by inject()
    private val favoriteRepository = FavoriteRepositoryImpl()

    fun bookmarkProperty(context: Context, property: Property) {
        property.isSaved = true
        favoriteRepository.add(Favorite(property))
        EventBus.getDefault().post(PropertySavedEvent(property))
        sendIfLogged { favoriteInteractor.legacyExecute(property.propertyId) }
    }

    fun unbookmarkProperty(context: Context, property: Property) {
        property.isSaved = false
        favoriteRepository.remove(property)
        sendIfLogged { deleteFavoriteInteractor.legacyExecute(property.propertyId) }
    }

    private fun sendIfLogged(request: () -> Completable) {
        if (userController.isUserLogged) {
            request().subscribeOn(Schedulers.io()).subscribe({}, { ErrorHandler.recordException(it) })
        }
    }

    companion object {
        @JvmStatic
        val instance: UserPropertyManager by lazy { UserPropertyManager() }
    }
}
