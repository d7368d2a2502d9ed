/*
 * Holds a consent flag, timestamped by default with creation time in epoch milliseconds.
 */
package com.project.vivareal.pojos

import java.util.Date

data class LocalUserConsent(val consent: Boolean, val createdAtInMillis: Long = Date().time)
