/*
 * Progress carries whether the loading indicator shows; Idle, LogOut and LogOutError hold no data
 * and are single objects.
 */
package com.project.vivareal.account

/**
 * The account tab's state: a logout in progress, done or failed.
 */
sealed class AccountScreenState {
    object Idle : AccountScreenState()
    data class Progress(val isLoading: Boolean) : AccountScreenState()
    object LogOut : AccountScreenState()
    object LogOutError : AccountScreenState()
}
