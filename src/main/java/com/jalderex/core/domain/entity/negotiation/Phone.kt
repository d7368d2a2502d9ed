/*
 * Wraps a phone number as a plain string, with no validation.
 */
package com.jalderex.core.domain.entity.negotiation

data class Phone(val number: String)
