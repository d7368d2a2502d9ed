/*
 * Two states of the splash view model; the activity reacts only to StateProceed.
 */
package com.project.vivareal.activity

sealed class SplashViewState {
    /** The start-up steps are still running. */
    object StateNormal : SplashViewState()

    /** The steps have finished, well or not: the main screen may open. */
    object StateProceed : SplashViewState()
}
