/*
 * Holds a user profile that Gson fills from JSON and that can pass between Android components as a
 * Parcelable whose code the Parcelize plugin generates; every field is mutable and nullable.
 */
package com.jalderex.core.domain.entity.account.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.jalderex.core.domain.entity.account.Email
import com.jalderex.core.domain.entity.account.Extras
import com.jalderex.core.domain.entity.account.Phone
import com.jalderex.core.domain.entity.account.PrivacyTermsOptIns
import com.jalderex.core.domain.entity.account.Role
import com.jalderex.core.domain.entity.account.Social
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson then keeps
 * these defaults for absent keys, while an explicit JSON null still yields null.
 */
@Parcelize
data class UserResponse(

	@SerializedName("devices")
	var devices: List<String>? = listOf(),

	@SerializedName("emails")
	var emails: List<Email>? = ArrayList(),

	@SerializedName("extras")
	var extras: Extras? = Extras(),

	@SerializedName("name")
	var name: String? = "",

	@SerializedName("phones")
	var phones: List<Phone>? = ArrayList(),

	@SerializedName("roles")
	var roles: List<Role>? = listOf(),

	@SerializedName("socials")
	var socials: List<Social>? = ArrayList(),

	@SerializedName("uuid")
	var uuid: String? = "",

	@SerializedName("privacyTermsOptIns")
	var privacyTermsOptIns: PrivacyTermsOptIns? = PrivacyTermsOptIns()
) : Parcelable
