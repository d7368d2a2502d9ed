/*
 * Screen states for account creation: idle, sign-up failure, success with the user, and three
 * input validation failures.
 */
package com.project.vivareal.newAccount

import com.project.vivareal.pojos.User

sealed class NewAccountState {
    object Normal : NewAccountState()
    class Error(val ex: Throwable) : NewAccountState()
    class Success(val user: User) : NewAccountState()
    object EmptyUserName : NewAccountState()
    object EmptyUserEmail : NewAccountState()
    object PasswordWrongFormat:NewAccountState()
}
