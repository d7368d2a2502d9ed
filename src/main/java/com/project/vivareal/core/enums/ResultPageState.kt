/*
 * Models each state of a property results page as one sealed hierarchy, so a when over
 * ResultPageState can be exhaustive; data classes carry that state's payload and objects mark
 * states with none.
 */
package com.project.vivareal.core.enums

import com.project.vivareal.core.net.request.RequestProperties
import com.project.vivareal.pojos.Property

sealed class ResultPageState {

    data class RequestPropertiesSuccess(
        val propertyResult: RequestProperties.PropertyResult
    ) : ResultPageState()

    data class RequestRecommendationsSuccess(
        val recommenderType: String?,
        val recommenderVersion: String?,
        val recommendationsList: List<Property>,
    ) : ResultPageState()

    object RequestPropertiesEmpty : ResultPageState()
    object RequestPropertiesLoading : ResultPageState()
    data class RequestPropertiesError(val error: Throwable) : ResultPageState()
    data class RedirectToLogin(
        val property: Property,
        val shouldShowDialog: Boolean,
    ) : ResultPageState()

    data class InstantAppRedirect(
        val shouldShowInstallPrompt: Boolean,
    ) : ResultPageState()

    data class Favorite(val property: Property) : ResultPageState()
    /**
     * The deletion is passed as a callback for the receiver to run; since lambdas compare by
     * identity, two instances are equal only when they share the same function object.
     */
    data class ConfirmRemoveFavorite(
        val property: Property,
        val deletesFavoriteAction: (Property) -> Unit,
    ) : ResultPageState()

    object ShowOneTimePrivacyTermsDialog : ResultPageState()

    object Idle : ResultPageState()
}
