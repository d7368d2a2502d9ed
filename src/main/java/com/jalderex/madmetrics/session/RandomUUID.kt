/*
 * A fresh random (version 4) UUID in its 36-character hyphenated text form.
 */
@file:JvmName("RandomUUIDKt")

package com.jalderex.madmetrics.session

import java.util.UUID

fun randomUUID(): String = UUID.randomUUID().toString()
