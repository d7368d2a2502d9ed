package com.jalderex.core.domain.entity.listing

/**
 * The advertiser account that publishes a listing.
 */
data class Account(
    val logoUrl: String?,
    val licenseNumber: String?,
    val id: String,
    val name: String,
    val website: String?,
    val showAddress: Boolean,
    val phones: Phones?,
    val emails: Emails?,
    val tier: String?,
    val legacyVivarealId: Int,
    val legacyZapId: Int,
    val extraData: Map<String, String>,
    val createdDate: String?
)
