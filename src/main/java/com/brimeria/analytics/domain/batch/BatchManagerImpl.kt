/*
 * Builds a BatchManager from the custom-data local store, the system data provider and the batch
 * router, all passed in through the constructor.
 */
package com.brimeria.analytics.domain.batch

import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.domain.router.BatchRouter
import com.brimeria.analytics.domain.system.SystemDataProvider

internal class BatchManagerImpl(
    private val analyticsDataSource: AnalyticsLocalDataSource.WithCustomData,
    private val systemDataProvider: SystemDataProvider,
    private val batchRouter: BatchRouter
) : BatchManager
