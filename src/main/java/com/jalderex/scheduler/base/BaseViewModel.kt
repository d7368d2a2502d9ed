/*
 * Base for the scheduler's view models. It holds one LiveData of screen states and a set of Rx
 * subscriptions that are disposed when the view model ends.
 */
package com.jalderex.scheduler.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel<S : BaseState>(application: Application) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()
    private val state = MutableLiveData<S>()

    /**
     * Subclasses add their subscriptions here so that onCleared stops them.
     */
    fun disposables(): CompositeDisposable = disposables

    /**
     * Returned mutable, so subclasses post states and screens observe the same object.
     */
    fun liveData(): MutableLiveData<S> = state

    override fun onCleared() {
        // clear disposes every subscription added so far and leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
