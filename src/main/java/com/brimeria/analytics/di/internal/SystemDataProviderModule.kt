package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.system.SystemDataProvider
import com.brimeria.analytics.domain.system.SystemDataProviderImpl
import org.koin.dsl.module

/**
 * get() requires the Koin start-up to register the Android application; otherwise resolving this
 * singleton throws.
 */
internal val SystemDataProviderModule = module {
    single<SystemDataProvider> { SystemDataProviderImpl(get()) }
}
