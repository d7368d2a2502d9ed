/*
 * Runs the repository request on the IO scheduler and delivers its result on the Android main
 * thread.
 */
package com.project.vivareal.recommendations.domain

import com.project.vivareal.recommendations.domain.entity.DiscoverRecommendation
import com.project.vivareal.recommendations.domain.repository.DiscoverRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiscoverInteractor(
    private val discoverRepository: DiscoverRepository
) {

    fun execute(
        latLgn: List<Double>,
        userIdentifier: String
    ): Single<List<DiscoverRecommendation>> {
        // subscribeOn moves the repository's deferred data source call onto an IO thread, whatever
        // order these two operators are in.
        return discoverRepository.getDiscoverLists(latLgn, userIdentifier)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
}
