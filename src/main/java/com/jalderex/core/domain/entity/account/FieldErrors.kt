/*
 * Describes an error response made of an overall message plus a list of per-field errors, each a
 * nested FieldError, filled by Gson from JSON. Both levels are Parcelable. The outer writeToParcel
 * emits the message, then a list marker, the size and a null flag per item, and hands each present
 * item to FieldError.writeToParcel. The outer createFromParcel must consume exactly that sequence.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FieldErrors(
    @SerializedName("error") var error: String? = "",
    @SerializedName("fieldErrors") var fieldErrors: List<FieldError?>? = listOf()
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FieldErrors> = object : Parcelable.Creator<FieldErrors> {
            override fun createFromParcel(out: Parcel): FieldErrors = FieldErrors(
                out.readString(),
                out.readInt().let {
                    // Marker 0 means the list itself was null, which is distinct from an empty
                    // list; an empty list arrives as marker 1 and size 0.
                    if (it == 0) null
                    else {
                        val listSize = out.readInt()
                        val list = ArrayList<FieldError?>(listSize)
                        for (i in 0 until listSize) {
                            val istNull = out.readInt()
                            // Each slot carries its own null flag, so null entries keep their
                            // position; for example, [a, null] is written as 1,2,1,<a>,0.
                            if (istNull == 0) {
                                list.add(null)
                            } else list.add(FieldError.CREATOR.createFromParcel(out))
                        }
                        list
                    }
                })

            override fun newArray(size: Int) = arrayOfNulls<FieldErrors>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(error)
        // For a null list the apply block is skipped, and the elvis then writes the single 0
        // marker.
        fieldErrors?.apply {
            out.writeInt(1)
            out.writeInt(size)
            map {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        } ?: out.writeInt(0)
    }

    data class FieldError(
        @SerializedName("field") var field: String? = "",
        @SerializedName("error") var error: String? = "",
        @SerializedName("objectName") var objectName: String? = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FieldError> = object : Parcelable.Creator<FieldError> {
                override fun createFromParcel(out: Parcel) = FieldError(
                    out.readString(),
                    out.readString(),
                    out.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<FieldError>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes three strings in the fixed order field, error, objectName, which the nested
         * creator reads back by position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(field)
            out.writeString(error)
            out.writeString(objectName)
        }
    }


}
