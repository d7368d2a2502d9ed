package com.project.vivareal.core.ext.analytics

import com.project.vivareal.analytics.Analytics

/**
 * The in-app review flow was shown and closed; the flow does not say whether a review was left.
 */
fun Analytics.sendInAppFlowEvent() = track(AppEvent("InAppReviewFlowCompleted", "ACTION", 1, null))
