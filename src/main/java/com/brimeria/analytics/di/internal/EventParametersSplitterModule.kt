/*
 * Provides the parameter splitter as a Koin singleton that needs no dependencies.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.splitter.EventParameterSplitter
import com.brimeria.analytics.domain.splitter.EventParameterSplitterImpl
import org.koin.dsl.module

/**
 * DI module for EventParameterSplitter.
 */
internal val EventParameterSplitterModule =
    module {
        // Every lookup returns the same instance for the life of the Koin context.
        single<EventParameterSplitter> {
            EventParameterSplitterImpl()
        }
    }
