@file:JvmName("IntExtKt")

package com.jalderex.madmetrics.ext

/**
 * Minutes to milliseconds.
 */
fun Int.toSessionTimeout(): Long = this * 60_000L
