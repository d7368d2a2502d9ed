/*
 * Runs the splash start-up sequence. It expires old user consent, then chains filter rules,
 * profile loading, saved-lead validation, the remote config fetch and two filter migrations
 * strictly one after another, with onErrorCompleteLog after each step. Both subscribe callbacks
 * post StateProceed, so the screen advances whether the chain completes or errors.
 */
package com.project.vivareal.activity

import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.RemoteConfigContract
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.ext.onErrorCompleteLog
import com.project.vivareal.core.managers.LeadValidator
import com.project.vivareal.npv.filter.migration.SearchLocationMigration
import com.project.vivareal.npv.filter.migration.UnitTypeMigration
import com.project.vivareal.viewmodel.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Observable

class SplashViewModel(
    private val filterRulesInteractor: FilterRulesInteractor,
    private val localFilterRulesInteractor: LocalFilterRulesInteractor,
    private val remoteConfig: RemoteConfigContract,
    private val loadProfileInteractor: LoadProfileInteractor,
    private val systemPreferences: SystemPreferences,
    private val validationManager: LeadValidator,
    private val searchLocationMigration: SearchLocationMigration,
    private val unitTypeMigration: UnitTypeMigration,
    private val errorHandler: ErrorHandler,
): BaseViewModel<SplashViewState>(SplashViewState.StateNormal) {


    /**
     * This is recomputed on every read by taking the first element of the local interactor's
     * result; an empty result makes first() throw.
     */
    val defaultFilterRule: FilterRule
        get() = localFilterRulesInteractor.execute().first()

    fun start() {
        // This runs synchronously before the chain is subscribed, so consent expiry happens even
        // if every later step fails.
        systemPreferences.expiresLocalUserConsentIfNeeded()

        //Load Profile and Filter Rules from API
        Completable.fromSingle(
            filterRulesInteractor.executeV3Legacy(true)
                .mainThreadSafe()
        )
            .onErrorCompleteLog()
            .mainThreadSafe()
            .andThen(
                Completable.fromObservable(
                    loadProfileInteractor
                        .execute(true)
                        .mainThreadSafe()
                        .doOnError { Observable.just(UserResponse()) }
                )
            )
            .onErrorCompleteLog()
            .andThen(validateSavedLeadInfo())// Validation of Saved Lead Info
            .onErrorCompleteLog()
            .andThen(remoteConfig.fetch())// Feature Toggle (Configurable params)
            .onErrorCompleteLog()
            .andThen(searchLocationMigration.migrate())
            .onErrorCompleteLog()
            .andThen(unitTypeMigration.migrate())
            .onErrorCompleteLog()
            .subscribe({
                // Success and error post the same state, so start-up never stops on a failed step;
                // the error path also records the exception.
                _state.postValue(SplashViewState.StateProceed)
            }, {
                _state.postValue(SplashViewState.StateProceed)
                errorHandler.recordException(it)
            }) disposedBy disposables
    }

    /**
     * Wraps lead validation so it runs only when the chain subscribes, and turns any exception
     * from preferences or the validator into onError.
     */
    fun validateSavedLeadInfo(): Completable {
        return Completable.create { emitter ->
            try {
                // With no saved lead there is nothing to check, and the Completable still
                // completes.
                systemPreferences.loadLead()?.let { lead ->
                    val validEmail = validationManager.isValidEmail(lead.email)
                    // The checks cascade: validPhone is false if the email is invalid, and
                    // validNameValue is false if either earlier check failed, so one bad field
                    // clears the whole lead; for example, a valid email and phone with a null or
                    // empty name still clears it.
                    val validPhone = validationManager.isValidPhoneNumber(lead.phoneNumber) && validEmail
                    val validNameValue = lead.name?.isNotEmpty() == true && validPhone
                    if (!validNameValue) {
                        systemPreferences.clearSavedLead()
                    }
                }
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

}
