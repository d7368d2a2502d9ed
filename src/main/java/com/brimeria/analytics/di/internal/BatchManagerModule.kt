/*
 * Registers the batch manager as a Koin singleton built from the custom-data local source, the
 * system data provider and the batch router.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.domain.batch.BatchManager
import com.brimeria.analytics.domain.batch.BatchManagerImpl
import com.brimeria.analytics.domain.router.BatchRouter
import com.brimeria.analytics.domain.system.SystemDataProvider
import org.koin.dsl.module

internal val BatchManagerModule =
    module {
        single<BatchManager> {
            // The explicit type asks Koin for the WithCustomData binding, so a loaded module must
            // declare that binding.
            BatchManagerImpl(
                analyticsDataSource = get<AnalyticsLocalDataSource.WithCustomData>(),
                systemDataProvider = get<SystemDataProvider>(),
                batchRouter = get<BatchRouter>(),
            )
        }
    }
