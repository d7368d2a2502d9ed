/*
 * Holds a total count alongside an untyped list of negotiation results.
 */
package com.jalderex.core.domain.entity.negotiation

data class ConciergeFindNegotiation(val total: Int, val results: List<Any>)
