/*
 * Lists the four states the Discover view model writes. Because the class is sealed, a when over
 * these states can be exhaustive.
 */
package com.project.vivareal.viewmodel.discover.states

import com.project.vivareal.pojos.User
import com.project.vivareal.recommendations.domain.entity.DiscoverRecommendation

sealed class DiscoverViewState {
    object OnRecommendationsLoading :
        DiscoverViewState()

    class OnRecommendationsFounded(
        val recommendations: List<DiscoverRecommendation>
    ) : DiscoverViewState()

    class OnRecommendationsFetchError(val err: Throwable) :
        DiscoverViewState()

    class OnUserDataRefreshed(val user: User) : DiscoverViewState()
}
