/*
 * Shows the Google Play in-app review flow when the "user_show_inapp_review" remote toggle is on,
 * then sends an analytics event once that flow finishes.
 */
package com.project.vivareal.propertyDetails

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.common.RemoteConfigContract
import com.project.vivareal.core.ext.analytics.sendInAppFlowEvent

class InAppReview(
    private val remoteConfig: RemoteConfigContract,
    private val analytics: Analytics
) {

    private fun isInAppReviewAvailable() = remoteConfig.getToggle("user_show_inapp_review")

    fun showInAppReview(activity: Activity) {

        val manager = ReviewManagerFactory.create(activity)

        // The review request is made before the toggle is checked, so it is issued even when its
        // result is never used.
        val request = manager.requestReviewFlow()

        if (isInAppReviewAvailable()) {
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result

                    manager.launchReviewFlow(activity, reviewInfo).apply {
                        // This listener runs on any completion of the launch task, successful or
                        // not, so the event does not say whether a review was left.
                        this.addOnCompleteListener {
                            analytics.sendInAppFlowEvent()
                        }
                    }
                }
            }
        }
    }
}
