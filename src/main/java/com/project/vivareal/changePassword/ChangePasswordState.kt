/*
 * States emitted by ChangePasswordViewModel: Normal at start, Loading when the request subscribes,
 * then Success or Error.
 */
package com.project.vivareal.changePassword

/**
 * The change-password screen's state: the request's progress, its failure or its success.
 */
sealed class ChangePasswordState {
    object Normal : ChangePasswordState()
    data class Loading(val isLoading: Boolean) : ChangePasswordState()
    data class Error(val exception: Throwable) : ChangePasswordState()
    object Success : ChangePasswordState()
}
