/*
 * Holds a contact's name, email, phone number and document with its type.
 */
package com.jalderex.core.domain.entity.scheduler

data class Contact(
    val document: String,
    val documentType: String,
    val email: String,
    val name: String,
    val phoneNumber: String
)
