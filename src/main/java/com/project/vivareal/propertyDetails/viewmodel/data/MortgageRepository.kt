/*
 * Wraps the callback-based mortgage simulation call in an RxJava Observable. Each subscription
 * stores its emitter and starts a request, and the request's callback either emits the response or
 * signals an error.
 */
package com.project.vivareal.propertyDetails.viewmodel.data

import com.project.vivareal.propertyDetails.viewmodel.model.SimulationParams
import com.project.vivareal.propertyDetails.viewmodel.model.SimulationResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.koin.java.KoinJavaComponent.inject
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

/**
 * Each subscription replaces the shared emitter; each request keeps the emitter that was
 * current when it started, so its callbacks reach its own subscriber.
 */
class MortgageRepository {
    /**
     * Resolved lazily from Koin on first use.
     */
    private val mortgageService by inject<MortgageService>(MortgageService::class.java)

    private var emitter: ObservableEmitter<SimulationResponse>? = null

    private fun simulate(params: SimulationParams) {
        val emitter = this.emitter
        mortgageService.simulate(params, object : Callback<SimulationResponse> {
            override fun failure(error: RetrofitError?) {
                emitter?.onError(Throwable(error))
            }

            override fun success(result: SimulationResponse?, response: Response?) {
                // A null result becomes an error carrying the response reason, if there is one.
                // onComplete is never called, so a subscriber gets at most one item and no
                // completion.
                result?.let { (emitter?.onNext(it)) } ?: emitter?.onError(Throwable(response?.reason
                        ?: null))
            }
        })
    }

    fun getSimulationResult(params: SimulationParams): Observable<SimulationResponse> = Observable.create {
        emitter = it
        simulate(params)
    }

}
