/*
 * Formats a Date as text in the pattern yyyy-MM-dd'T'HH:mm:ssZ, with whole seconds and a zone
 * offset without a colon, in the default time zone.
 */
@file:JvmName("ConfirmationViewModelKt")

package com.jalderex.scheduler.features.confirmation.viewModel

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun Date.formatDate(): String = this.formatIsoDate()

/**
 * Each call creates its own formatter, so no SimpleDateFormat instance is shared between threads.
 */
@SuppressLint("SimpleDateFormat")
internal fun Date.formatIsoDate(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(this)
