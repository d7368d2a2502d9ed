/*
 * Loads filter rules through the interactor and exposes the load's progress as `FilterRulesStates`
 * LiveData. A call to `loadFilterRules` emits Loading, then either data or an error. Subscriptions
 * are collected and disposed when the ViewModel is cleared.
 */
package com.project.vivareal.npv.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.project.vivareal.core.ext.mainThreadSafe
import io.reactivex.disposables.CompositeDisposable

class UnitTypeSelectorViewModel(private val interactor: FilterRulesInteractor) : ViewModel() {

    // =============================================================================================
    // Vars/Vals
    // =============================================================================================

    val states: LiveData<FilterRulesStates>
        get() = _states

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val _states: MutableLiveData<FilterRulesStates> = MutableLiveData()

    // =============================================================================================
    // Public Methods
    // =============================================================================================

    fun loadFilterRules() {
        // Set synchronously, so observers show progress before any result arrives.
        _states.value = FilterRulesStates.Loading

        // Both callbacks assign `LiveData.value` directly, which must happen on the main thread.
        val disposable = interactor.executeV3Legacy()
            .mainThreadSafe()
            .subscribe(
                { filterRules -> _states.value = FilterRulesStates.FilterRulesData(filterRules) },
                { throwable -> _states.value = FilterRulesStates.Error(throwable) }
            )
        // Every call adds a subscription. Overlapping calls can each emit, and the last one to
        // finish sets the final state.
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Cancels pending loads so their callbacks no longer update `_states`.
        disposables.dispose()
    }

}
