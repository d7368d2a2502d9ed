/*
 * Declares access to the device's Android id as a non-null string.
 */
package com.jalderex.core.data.datasource.local.cuid

/**
 * The device's Android id.
 */
interface AndroidIdProvider {
    fun getAndroidId(): String
}
