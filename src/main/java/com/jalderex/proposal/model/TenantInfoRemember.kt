/*
 * Groups one mutable state per tenant form field, so the fields can be read and written through
 * one object.
 */
package com.jalderex.proposal.model

import androidx.compose.runtime.MutableState

data class TenantInfoRemember(
    val name: MutableState<String>,
    val phoneNumber: MutableState<String>,
    val document: MutableState<String>,
    val moreInfo: MutableState<String>,
    val moreInfoPet: MutableState<String>,
    val hasPet: MutableState<Boolean>,
    val liveWith: MutableState<String>,
    val numberPeopleLiveWith: MutableState<String>,
    )
