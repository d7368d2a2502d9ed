package com.project.vivareal.user

import com.project.vivareal.pojos.User

/**
 * The login screen's state: a session request's progress, its failure with the provider tried, or the user.
 */
sealed class LoginState {
    object Normal : LoginState()
    data class Loading(val isLoading: Boolean) : LoginState()
    data class Error(val error: Throwable, val provider: String) : LoginState()
    data class Success(val user: User) : LoginState()
}
