/*
 * A generic key-value store; both bulk reads may return null, which callers treat as empty.
 */
package com.jalderex.analytics.provider.data.local

/**
 * Key-value store of values of type T.
 */
interface Storage<T> {
    fun count(): Int
    fun flush()
    fun getAllData(): Map<String, T>?
    fun getAllValues(): List<T>?
    fun remove(key: String)
    fun get(key: String): T?
    fun put(key: String, value: T)
}
