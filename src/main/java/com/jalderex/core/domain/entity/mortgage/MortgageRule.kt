/*
 * Describes one mortgage rule, identified by id and paired with a URL.
 */
package com.jalderex.core.domain.entity.mortgage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a rule can be passed inside an Android Bundle.
 */
@Parcelize
data class MortgageRule(
    val id: String,
    val minValue: String?,
    val maxValue: String?,
    val url: String
) : Parcelable
