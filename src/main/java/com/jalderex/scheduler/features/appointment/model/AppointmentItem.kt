/*
 * Parcelable display model for one appointment, built by fromAppointment, which picks the name and
 * address by whether the given user is the seller. writeToParcel and Creator.createFromParcel must
 * keep the same field order, because Parcel reads values back by position; the Boolean travels as
 * an int and the status as its enum name.
 */
package com.jalderex.scheduler.features.appointment.model

import android.os.Parcel
import android.os.Parcelable
import com.jalderex.scheduler.data.model.Appointment
import com.jalderex.scheduler.data.model.StatusType

data class AppointmentItem(
    val id: String,
    val listingId: String,
    val image: String,
    val name: String,
    val date: String,
    val address: String,
    val coordinates: Pair<String, String>,
    val externalCode: String,
    val price: String,
    val isMine: Boolean,
    val status: StatusType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentItem> = Creator()

        fun fromAppointment(appointment: Appointment, userId: String): AppointmentItem {

            // First participant who is not the seller; null when the list is empty or holds only
            // the seller, which orEmpty then turns into a blank name and address.
            val notSeller = appointment.participants.firstOrNull { it.id != appointment.sellerId }
            // filterNot with id != sellerId keeps only participants whose id equals sellerId;
            // their names, joined by ", ", fill the price field, which is empty when none match.
            val listingsNames = appointment.participants.filterNot { it.id != appointment.sellerId }
                .map { it.name }
                .joinToString(", ")
            // When the user is the seller, the item shows the other participant's name and phone
            // instead of the appointment's name and address.
            val mine = appointment.sellerId == userId

            return AppointmentItem(
                id = appointment.id,
                listingId = appointment.listingId,
                image = appointment.image,
                name = if (mine) notSeller?.name.orEmpty() else appointment.name,
                date = appointment.date.formatAppointmentDate(),
                address = if (mine) notSeller?.phone.orEmpty() else appointment.address,
                coordinates = appointment.coordinates.first to appointment.coordinates.second,
                externalCode = appointment.externalCodes.firstOrNull() ?: "0",
                price = listingsNames,
                status = appointment.status,
                isMine = appointment.sellerId == userId
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(listingId)
            writeString(image)
            writeString(name)
            writeString(date)
            writeString(address)
            // Pair is Serializable, so it goes through Java serialization and is read back with an
            // unchecked cast.
            writeSerializable(coordinates)
            writeString(externalCode)
            writeString(price)
            writeInt(if (isMine) 1 else 0)
            // Stored by name so that StatusType.valueOf can restore it; an unknown name makes
            // valueOf throw.
            writeString(status.name)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppointmentItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AppointmentItem =
            AppointmentItem(
                id = parcel.readString()!!,
                listingId = parcel.readString()!!,
                image = parcel.readString()!!,
                name = parcel.readString()!!,
                date = parcel.readString()!!,
                address = parcel.readString()!!,
                coordinates = parcel.readSerializable() as Pair<String, String>,
                externalCode = parcel.readString()!!,
                price = parcel.readString()!!,
                isMine = parcel.readInt() != 0,
                status = StatusType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<AppointmentItem?> {
            return arrayOfNulls<AppointmentItem>(size)
        }

    }
}
