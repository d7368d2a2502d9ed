/*
 * Koin module binding the GoogleEventValidator interface to one shared GoogleEventValidatorImpl
 * built with no dependencies.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.validator.GoogleEventValidator
import com.brimeria.analytics.domain.validator.GoogleEventValidatorImpl
import org.koin.dsl.module

internal val EventsValidatorModule = module {
    single<GoogleEventValidator> { GoogleEventValidatorImpl() }
}
