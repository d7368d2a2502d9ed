/*
 * Flattens an appointment into the text and image fields that the detail screen shows.
 */
package com.jalderex.scheduler.features.detail.model

import com.jalderex.scheduler.data.model.Appointment

data class Detail(
    val id: String,
    val address: String,
    val neighbor: String,
    val image: String,
    val time: String,
    val consumerName: String,
    val publisherName: String,
    val brokerName: String?
) {

    companion object {
        fun fromAppointment(appointment: Appointment): Detail {
            // The first image whose type is SCHEDULER_THUMBNAIL is used, and if none matches the
            // url becomes an empty string.
            val image = appointment.images.firstOrNull { it.type == "SCHEDULER_THUMBNAIL" }
            // The neighborhood text is the content of the image entry whose id is "neighborhood",
            // or an empty string when there is none.
            val info = appointment.images.firstOrNull { it.id == "neighborhood" }
            // The appointment must have an id, because the !! throws NullPointerException when it
            // is null.
            return Detail(
                image = image?.url ?: "",
                neighbor = info?.content ?: "",
                address = appointment.address,
                time = appointment.getFormattedDate(),
                consumerName = appointment.consumerName,
                publisherName = appointment.publisherName,
                brokerName = appointment.brokerName,
                id = appointment.id!!
            )
        }
    }
}
