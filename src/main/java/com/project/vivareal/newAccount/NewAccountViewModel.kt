/*
 * Validates a User and, if it passes, submits a sign-up request, reporting each outcome through
 * NewAccountState. The checks run in a fixed order and only the first failure is posted, so a user
 * with an empty name and a bad email sees only EmptyUserName. The sign-up subscription is kept in
 * disposables, which onCleared disposes before the parent clears.
 */
package com.project.vivareal.newAccount

import android.text.TextUtils
import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.interactor.account.SignUpInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.project.vivareal.core.common.EmailUtil
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.pojos.User
import com.project.vivareal.viewmodel.BaseViewModel

class NewAccountViewModel(
    private val signUpInteractor: SignUpInteractor,
    private val validatePasswordInteractor: ValidatePasswordInteractor
): BaseViewModel<NewAccountState>(NewAccountState.Normal) {
    fun createNewAccount(user: User) {
        if (TextUtils.isEmpty(user.name)) {
            _state.postValue(NewAccountState.EmptyUserName)
        } else if (!EmailUtil.isValidEmailAddress(user.email)) {
            // Any address that EmailUtil rejects posts EmptyUserEmail, not only a blank one.
            _state.postValue(NewAccountState.EmptyUserEmail)
        } else if (user.password.count() < 6) {
            _state.postValue(NewAccountState.PasswordWrongFormat)
        } else {
            val type = UserRequest(
                user.name,
                user.email,
                user.password,
                PrivacyTermsOptIn(
                    true,
                    "v2"
                )
            )

            val onSuccess: (Unit) -> Unit = {
                _state.value = NewAccountState.Success(user)
            }

            val onError: (Throwable?) -> Unit = {
                _state.postValue(NewAccountState.Error(it as Throwable))
            }

            disposables.add(
                signUpInteractor.execute(type)
                    .mainThreadSafe()
                    .subscribe(
                        { onSuccess(it) },
                        { onError(it) }
                    )
            )
        }
    }

    fun isPasswordValid(password: String) = validatePasswordInteractor.execute(password)

    override fun onCleared() {
        disposables.dispose()

        super.onCleared()
    }
}
