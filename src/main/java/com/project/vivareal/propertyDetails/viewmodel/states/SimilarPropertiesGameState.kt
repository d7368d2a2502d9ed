/*
 * Closed set of states for loading property recommendations: idle, no property, no
 * recommendations, a loaded list, or a load failure carrying the exception.
 */
package com.project.vivareal.propertyDetails.viewmodel.states

import com.project.vivareal.pojos.Property

sealed class SimilarPropertiesGameState {
    object IDLE: SimilarPropertiesGameState()
    object NoPropertyError: SimilarPropertiesGameState()
    object NoRecommendations: SimilarPropertiesGameState()
    data class OnRecommendationsLoaded (val properties: List<Property>): SimilarPropertiesGameState()
    data class OnRecommendationsLoadError (val exception: Throwable): SimilarPropertiesGameState()
}
