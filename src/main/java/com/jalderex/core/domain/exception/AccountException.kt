/*
 * Defines a closed set of account errors that callers can catch as one type or tell apart by
 * subclass. Each subclass is a data class with a default English message, passed up to Exception
 * so it reads the same through the property and the throwable's message.
 */
package com.jalderex.core.domain.exception

/**
 * Because the class is sealed, every subclass is declared here, so a when expression over an
 * AccountException can cover all cases without an else branch.
 */
sealed class AccountException(message: String) : Exception(message) {

    /**
     * As data classes, two instances with equal messages are equal and share a hash code. Plain
     * exceptions compare by identity instead.
     */
    data class SameEmailException(override val message: String = "Same e-mail") : AccountException(message)

    data class NameInvalidException(override val message: String = "Name invalid") : AccountException(message)

    data class EmailInvalidException(override val message: String = "Email invalid") : AccountException(message)

    data class PasswordInvalidException(override val message: String = "Password invalid") : AccountException(message)

    data class SamePasswordException(override val message: String = "Same password") : AccountException(message)

    data class NewPasswordMatchesException(override val message: String = "New passwords not matches") : AccountException(message)

    data class CurrentPasswordInvalidException(override val message: String = "Current password invalid") : AccountException(message)

    data class TemporaryPasswordMatchesException(override val message: String = "Temporary password invalid") : AccountException(message)

    data class EmailNotVerifiedException(override val message: String = "Email not verified") : AccountException(message)

    data class ExpiredTokenExceptions(override val message: String = "Expired Token") : AccountException(message)

    data class CredentialsExceptions(override val message: String = "Bad credentials") : AccountException(message)

    data class EmailAlreadyExistsException(override val message: String = "Email already exists") : AccountException(message)

    data class FacebookNotExistsException(override val message: String = "Facebook account not exists") : AccountException(message)

    /**
     * With no arguments, the message is "User is not logged in".
     */
    data class UserNotLoggedException(override val message: String = "User is not logged in") : AccountException(message)

}
