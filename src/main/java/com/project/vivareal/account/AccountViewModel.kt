/*
 * Exposes whether a user is logged in and runs logout as a reactive chain that drives
 * AccountScreenState. While the logout call runs, progress is shown; it then ends in LogOut on
 * success or LogOutError on failure. The subscription is added to the base view model's
 * disposables.
 */
package com.project.vivareal.account

import android.content.Context
import com.jalderex.core.domain.interactor.account.LogoutInteractor
import com.jalderex.madmetrics.events.consumers.account.LogoutEvent
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.viewmodel.BaseViewModel

class AccountViewModel(
    private val logoutInteractor: LogoutInteractor,
    private val userController: UserController,
    private val analytics: Analytics,
) : BaseViewModel<AccountScreenState>(AccountScreenState.Idle) {
    fun isUserLogged(): Boolean = userController.isUserLogged()

    /**
     * The userController parameter shadows the injected field, so the controller passed in by the
     * caller is the one that performs the local logout.
     */
    fun logOutUser(context: Context, userController: UserController, logoutEvent: LogoutEvent) {
        logoutInteractor
            .execute()
            .doOnSubscribe { _state.postValue(AccountScreenState.Progress(true)) }
            .doOnComplete { _state.postValue(AccountScreenState.Progress(false)) }
            .mainThreadSafe()
            .subscribe({
                userController.logout(context)
                analytics.track(logoutEvent)
                _state.postValue(AccountScreenState.LogOut)
            }, {
                ErrorHandler.recordException(it)
                _state.postValue(AccountScreenState.LogOutError)
            }) disposedBy disposables
    }
}
