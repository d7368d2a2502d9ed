/*
 * A visit as parsed from the server. Helpers derive the image to show, a coordinates pair and the
 * formatted date from the raw fields.
 */
package com.jalderex.scheduler.data.model

import com.jalderex.scheduler.features.appointment.model.formatAppointmentDate
import java.util.Date

/**
 * A visit as the server sends it.
 */
data class Appointment(
    val id: String,
    val listingId: String,
    val name: String,
    val date: Date,
    val address: String,
    val latitude: String,
    val longitude: String,
    val externalCodes: List<String>,
    val status: StatusType,
    val sellerId: String,
    val participants: List<Participant>,
    val images: List<Image>,
    val consumerName: String,
    val publisherName: String,
    val brokerName: String?
) {
    /**
     * The first entry that has a url, or empty text when none does. For [text-only, url A, url B]
     * it gives url A.
     */
    val image: String
        get() = images.firstOrNull { it.url != null }?.url.orEmpty()

    /**
     * Kept as text, so no number parsing happens here.
     */
    val coordinates: Pair<String, String>
        get() = latitude to longitude

    fun getFormattedDate(): String = date.formatAppointmentDate()

    data class Participant(val id: String, val name: String, val phone: String?)

    /**
     * An entry is either a picture (url) or a labelled text (content), told apart by type and id.
     */
    data class Image(val type: String?, val id: String, val url: String?, val content: String?)
}
