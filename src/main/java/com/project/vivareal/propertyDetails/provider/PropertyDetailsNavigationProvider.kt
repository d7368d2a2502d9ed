/*
 * Implementations decide how the result page is opened from the activity they are given.
 */
package com.project.vivareal.propertyDetails.provider

import android.app.Activity

/**
 * Screens of the app that the listing pages lead to.
 */
interface PropertyDetailsNavigationProvider {
    fun navigateToResultPage(activity: Activity)
}
