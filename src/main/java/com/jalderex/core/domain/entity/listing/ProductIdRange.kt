/*
 * Stores a first and last product id as a plain pair of Ints.
 */
package com.jalderex.core.domain.entity.listing

data class ProductIdRange(val first: Int, val last: Int)
