package com.brimeria.analytics.di

import com.brimeria.analytics.di.internal.InternalModule
import org.koin.core.module.Module
import org.koin.dsl.module

val AnalyticsModule: Module =
    module {
        // Exposing only this module keeps the internal modules out of the public surface while
        // still loading them.
        includes(InternalModule)
    }

// The property getter already has the JVM name getAnalyticsModule, so the function takes another.
@JvmName("analyticsModule")
fun getAnalyticsModule(): Module = AnalyticsModule
