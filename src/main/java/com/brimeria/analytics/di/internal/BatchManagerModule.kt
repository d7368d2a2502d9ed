package com.brimeria.analytics.di.internal

import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.domain.batch.BatchManager
import com.brimeria.analytics.domain.batch.BatchManagerImpl
import com.brimeria.analytics.domain.router.BatchRouter
import org.koin.dsl.module

internal val BatchManagerModule =
    module {
        // Single instance, so every caller shares one batch manager and its state.
        single<BatchManager> {
            // Both data sources are looked up by nested type, so the same local source interface
            // must have bindings for WithCustomData and WithProviders.
            BatchManagerImpl(
                analyticsDataSource = get<AnalyticsLocalDataSource.WithCustomData>(),
                systemDataProvider = get<AnalyticsLocalDataSource.WithProviders>(),
                batchRouter = get<BatchRouter>(),
            )
        }
    }
