/*
 * Bundles eight domain-layer Koin modules, from batching and mapping to routing and system data,
 * into one includable module.
 */
package com.brimeria.analytics.di.internal

import org.koin.dsl.module

internal val DomainModule =
    module {
        includes(
            BatchManagerModule,
            EventsMapperModule,
            EventParameterSplitterModule,
            EventSenderModule,
            EventsValidatorModule,
            ParametersMapperModule,
            RouterModule,
            SystemDataProviderModule,
        )
    }
