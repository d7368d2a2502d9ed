/*
 * Filter rule fields are all nullable and default to null; the class is Parcelable so it can be
 * passed in a Bundle.
 */
package com.jalderex.core.domain.entity.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRule(
    val name: String? = null,
    val unitType: String? = null,
    val usageType: String? = null,
    val unitSubTypes: List<String>? = null,
    val businessTypes: List<String>? = null,
    val listingTypes: List<String>? = null,
    val unitTypeV3: String? = null
) : Parcelable
