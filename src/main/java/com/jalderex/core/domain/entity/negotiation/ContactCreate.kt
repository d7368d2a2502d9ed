/*
 * Gathers the name, email, phone and document needed to create a contact.
 */
package com.jalderex.core.domain.entity.negotiation

data class ContactCreate(
    val document: String,
    val documentType: String = "CPF",
    val email: String,
    val name: String,
    val phoneNumber: String
)
