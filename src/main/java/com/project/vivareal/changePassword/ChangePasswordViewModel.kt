/*
 * Checks the new password pair locally, then runs the account API call as a Completable and maps
 * its outcome into ChangePasswordState.
 */
package com.project.vivareal.changePassword

import com.jalderex.core.domain.exception.AccountException
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.net.services.AccountService
import com.project.vivareal.viewmodel.BaseViewModel
import io.reactivex.Completable
import retrofit.RetrofitError

/**
 * Changes the signed-in user's password on the account API. The API refuses a wrong current
 * password with 403.
 */
class ChangePasswordViewModel(
    private val accountService: AccountService
) : BaseViewModel<ChangePasswordState>(ChangePasswordState.Normal) {

    /**
     * Inclusive: with minLength 6, "abc123" passes and "abc12" fails.
     */
    fun hasMinLength(password: String, minLength: Int) = password.length >= minLength

    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        // A mismatch fails before any request, so Loading is never emitted for it.
        if (newPassword != confirmPassword) {
            _state.value = ChangePasswordState.Error(AccountException.NewPasswordMatchesException())
            return
        }
        // Loading(true) is set on subscribe and replaced outright by Success or Error; nothing
        // emits Loading(false).
        Completable.fromAction { accountService.changePassword(currentPassword, newPassword) }
            .mainThreadSafe()
            .doOnSubscribe { _state.value = ChangePasswordState.Loading(true) }
            .subscribe({
                _state.value = ChangePasswordState.Success
            }, {
                _state.value = ChangePasswordState.Error(
                    if ((it as? RetrofitError)?.response?.status == 403) {
                        AccountException.CurrentPasswordInvalidException()
                    } else {
                        it
                    }
                )
            }) disposedBy disposables
    }
}
