/*
 * Reads push payload JSON: two helpers look for an "RTBF" flag in a "ControlChannel" object, and
 * one reports a non-success init status.
 */
package com.project.vivareal.push.providers

import com.project.vivareal.core.common.ErrorHandler
import org.json.JSONObject

fun JSONObject.isRtbfEnabled(): Boolean {
    // get throws when "ControlChannel" is missing; that case is recorded and yields false, as does
    // a non-object value.
    return try {
        (get(
            "ControlChannel"
        ) as? JSONObject)?.let { controlChannel ->
            controlChannel.has(
                "flag"
            ) && controlChannel.getString(
                "flag"
            ) == "RTBF"

        }
            ?: false
    } catch (e: Exception) {
        ErrorHandler.recordException(
            RuntimeException(
                "Error on isRTBFEnabled"
            )
        )
        false
    }
}

/**
 * Unlike isRtbfEnabled there is no catch, so a missing "ControlChannel" throws. The result is null
 * for a non-object value and Unit otherwise, whether or not action ran.
 */
fun JSONObject.runIfRtbf(action: () -> Unit): Unit? = (
    get(
        "ControlChannel"
    ) as? JSONObject
    )?.run {
    if (
        has(
            "flag"
        ) && getString(
            "flag"
        ) == "RTBF"
    ) {
        action()
    }
}

// Reports the init status value (between "status=" and the next comma) unless it is SUCCESS
fun JSONObject.handleInitStatus(action: (String) -> Unit) {
    // For "status=FAILED, code=3" the reported status is "FAILED". Without "status=" the whole
    // text up to its first comma is reported.
    if (has(
            "initStatus"
        )) {
        get(
            "initStatus"
        ).toString().substringAfter(
            "status="
        ).substringBefore(
            ","
        ).let { status ->
            if (status != "SUCCESS") {
                action(status)
            }
        }
    }
}
