/*
 * A single callback with no arguments, so no logout details are passed.
 */
package com.project.vivareal.listener

/**
 * Host of the account screens, told when the user logs out.
 */
interface UserManagerListener {
    fun onLogoutClicked()
}
