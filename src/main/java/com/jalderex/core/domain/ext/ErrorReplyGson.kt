/*
 * Provides one shared Gson that drops every field declared on Throwable itself, so each error type
 * keeps only its own fields.
 */
package com.jalderex.core.domain.ext

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Reads the API's error replies, which are Throwables: Throwable's own fields are not in the JSON,
 * and a JVM (unlike Android) does not open them to reflection.
 */
val errorReplyGson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
    // Only fields declared on Throwable are skipped; fields declared on subclasses still map.
    override fun shouldSkipField(f: FieldAttributes) = f.declaringClass == Throwable::class.java
    override fun shouldSkipClass(clazz: Class<*>) = false
}).create()
