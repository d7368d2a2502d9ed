/*
 * Base for view models with one LiveData state: subclasses write _state and screens observe the
 * read-only state. Rx subscriptions added to disposables end when the view model is cleared.
 */
package com.project.vivareal.core.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A view model whose screen state starts at initialState; subscriptions end with it.
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {

    @Suppress("PropertyName", "VariableNaming")
    protected val _state = MutableLiveData<S>(initialState)

    val state: LiveData<S>
        get() = _state

    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes every subscription but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
