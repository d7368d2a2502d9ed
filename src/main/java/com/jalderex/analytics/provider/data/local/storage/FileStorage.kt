/*
 * A file-per-key store with UUID file names; reads are generic per call, and list reads may return
 * null.
 */
package com.jalderex.analytics.provider.data.local.storage

/**
 * One file per key in a directory; every member throws on a failure it cannot handle.
 */
interface FileStorage {
    fun allKeys(): List<String>?
    fun count(): Int
    fun delete(fileNameUUID: String): Boolean
    fun deleteAll(): Boolean
    fun <T> read(fileNameUUID: String): T?
    fun <T> readAll(): List<T>?
    fun <T> write(fileNameUUID: String, o: T): Boolean
}
