/*
 * Wall-clock time in epoch milliseconds, from System.currentTimeMillis.
 */
@file:JvmName("AndroidKt")

package com.jalderex.madmetrics

fun currentTimeMillis(): Long = System.currentTimeMillis()

/**
 * Fixed platform tag paired with the wall-clock reader above.
 */
fun platformName(): String = "ANDROID"
