/*
 * Koin module with one instance of each event mapper, bound to the mapper interfaces rather than
 * the classes.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.mapper.event.FirebaseEventMapper
import com.brimeria.analytics.domain.mapper.event.LurkerEventMapper
import com.brimeria.analytics.domain.model.CentralizedEvent
import org.koin.dsl.module

/**
 * The single mapper feeds Firebase and GA, the multi mapper feeds Lurker.
 */
internal val EventsMapperModule = module {
    single<EventMapper.Single<CentralizedEvent.FirebaseEvent>> {
        // The get calls fill the constructor by type: local store, splitter, parameters mapper
        // and, for Firebase only, the validator.
        FirebaseEventMapper(get(), get(), get(), get())
    }
    single<EventMapper.Multi<CentralizedEvent.LurkerEvent>> {
        LurkerEventMapper(get(), get(), get())
    }
}
