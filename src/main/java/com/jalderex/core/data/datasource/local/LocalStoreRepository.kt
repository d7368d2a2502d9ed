/*
 * Wraps a Store and passes each call through unchanged. The methods are open so subclasses can
 * replace any of them.
 */
package com.jalderex.core.data.datasource.local

import com.jalderex.core.data.datasource.local.store.Store

/**
 * Reads and writes one cached value through its store.
 */
open class LocalStoreRepository<T>(private val store: Store<T>) {
    open fun getResponse(): T? = store.read()

    open fun setResponse(response: T?) = store.write(response)

    open fun clearCache() = store.clearCache()
}
