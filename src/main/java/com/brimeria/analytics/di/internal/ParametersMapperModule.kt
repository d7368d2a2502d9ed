/*
 * Koin module registering one shared ParametersMapperImpl, resolvable under the ParametersMapper
 * interface type with no constructor dependencies.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.mapper.parameters.ParametersMapper
import com.brimeria.analytics.domain.mapper.parameters.ParametersMapperImpl
import org.koin.dsl.module

internal val ParametersMapperModule = module {
    single<ParametersMapper> { ParametersMapperImpl() }
}
