/*
 * Supplies the Rx schedulers that ScheduleInteractor applies to every call.
 */
package com.jalderex.scheduler.base

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Network work on the io threads, results on the main thread.
 */
object SchedulerProvider : BaseSchedulerProvider {
    /**
     * Schedulers.io grows a thread pool meant for blocking work such as network calls.
     */
    override fun getIoScheduler(): Scheduler = Schedulers.io()
    override fun getMainScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
