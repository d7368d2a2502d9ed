/*
 * Declares the read, write and clear operations on one nullable cached value.
 */
package com.jalderex.core.data.datasource.local.store

/**
 * One cached value in a local book.
 */
interface Store<T> {
    fun read(): T?
    fun write(response: T?)
    fun clearCache()
}
