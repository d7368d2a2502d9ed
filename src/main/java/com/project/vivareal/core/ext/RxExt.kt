/*
 * RxJava 2 helpers that fix threading, tie subscriptions to a CompositeDisposable so they can be
 * disposed together, and turn Completable errors into a logged completion.
 */
package com.project.vivareal.core.ext

import com.project.vivareal.core.common.ErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Work on the io scheduler, results on the main thread.
 */
fun <T> Observable<T>.mainThreadSafe(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Same threading as the Observable version: subscribeOn decides where the upstream work starts,
 * and observeOn moves results and errors to the main thread.
 */
fun <T> Single<T>.mainThreadSafe(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.mainThreadSafe(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Infix so that a call reads subscribe(...) disposedBy disposables; disposing or clearing that
 * container also disposes this subscription.
 */
infix fun Disposable.disposedBy(disposables: CompositeDisposable) {
    disposables.add(this)
}

/**
 * Records an error and completes, so the steps chained after it still run.
 */
fun Completable.onErrorCompleteLog(): Completable =
    doOnError { ErrorHandler.recordException(it) }.onErrorComplete()
