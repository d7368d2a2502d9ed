package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A social login linked to the account.
 */
@Parcelize
data class Social(
    @SerializedName("id") var id: String? = "",
    @SerializedName("provider") var provider: String? = ""
) : Parcelable
