package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.system.SystemDataProvider
import com.brimeria.analytics.domain.system.SystemDataProviderImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * androidApplication() requires the Koin start-up to register an Android context; otherwise
 * resolving this singleton throws.
 */
internal val SystemDataProviderModule = module {
    single<SystemDataProvider> { SystemDataProviderImpl(androidApplication()) }
}
