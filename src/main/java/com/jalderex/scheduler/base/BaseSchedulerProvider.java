package com.jalderex.scheduler.base;

import io.reactivex.Scheduler;

/**
 * Interface returning two RxJava Schedulers, one for I/O work and one for the main thread.
 */
public interface BaseSchedulerProvider {

    Scheduler getIoScheduler();

    Scheduler getMainScheduler();
}
