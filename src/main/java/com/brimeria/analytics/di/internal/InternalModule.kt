/*
 * Koin wiring of the SDK from storage up to the contract. AnalyticsContractImpl takes
 * SendEventUseCase, the repositories take their services or data sources lazily, and each service
 * is a Retrofit client built from its network security. Every definition is a single, made on
 * first request and shared after that.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.contract.AnalyticsContract
import com.brimeria.analytics.contract.AnalyticsContractImpl
import com.brimeria.analytics.data.api.analytics.AnalyticsService
import com.brimeria.analytics.data.api.analytics.security.AnalyticsNetworkSecurity
import com.brimeria.analytics.data.api.analytics.security.AnalyticsNetworkSecurityImpl
import com.brimeria.analytics.data.api.lurker.LurkerService
import com.brimeria.analytics.data.api.lurker.debugger.LurkerDebuggerService
import com.brimeria.analytics.data.api.lurker.debugger.security.LurkerDebuggerNetworkSecurity
import com.brimeria.analytics.data.api.lurker.debugger.security.LurkerDebuggerNetworkSecurityImpl
import com.brimeria.analytics.data.api.lurker.security.LurkerNetworkSecurity
import com.brimeria.analytics.data.api.lurker.security.LurkerNetworkSecurityImpl
import com.brimeria.analytics.data.network.AnalyticsHeadersInterceptor
import com.brimeria.analytics.data.network.ApiClientFactory
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.data.repository.local.datasourceimpl.AnalyticsLocalDataSourceImpl
import com.brimeria.analytics.data.repository.remote.datasource.LurkerDebuggerRemoteDataSource
import com.brimeria.analytics.data.repository.remote.datasource.LurkerRemoteDataSource
import com.brimeria.analytics.data.repository.remote.datasourceimpl.LurkerDebuggerRemoteDataSourceImpl
import com.brimeria.analytics.data.repository.remote.datasourceimpl.LurkerRemoteDataSourceImpl
import com.brimeria.analytics.data.repository.remote.repositoryimpl.AnalyticsRepositoryImpl
import com.brimeria.analytics.data.repository.remote.repositoryimpl.LurkerDebuggerRepositoryImpl
import com.brimeria.analytics.data.repository.remote.repositoryimpl.LurkerRepositoryImpl
import com.brimeria.analytics.domain.repository.AnalyticsRepository
import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository
import com.brimeria.analytics.domain.usecase.FetchEventsConfigsUseCase
import com.brimeria.analytics.domain.usecase.FetchEventsConfigsUseCaseImpl
import com.brimeria.analytics.domain.usecase.SendEventUseCase
import com.brimeria.analytics.domain.usecase.SendEventUseCaseImpl
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The data layer and the use cases, with the domain modules. The network securities load native
 * libraries, so the repositories resolve them lazily, on their first call.
 */
internal val InternalModule = module {
    // DomainModule's definitions become resolvable wherever this module is loaded.
    includes(DomainModule)

    // One instance serves both roles, so both roles read and write the same preferences.
    single { AnalyticsLocalDataSourceImpl(get()) } binds arrayOf(
        AnalyticsLocalDataSource.WithProviders::class,
        AnalyticsLocalDataSource.WithCustomData::class
    )

    single<AnalyticsNetworkSecurity> { AnalyticsNetworkSecurityImpl() }
    single<LurkerNetworkSecurity> { LurkerNetworkSecurityImpl() }
    single<LurkerDebuggerNetworkSecurity> { LurkerDebuggerNetworkSecurityImpl() }

    // Resolving this service builds its security first, and only this client gets
    // AnalyticsHeadersInterceptor. The first get supplies the first argument of getRetrofit by
    // type.
    single<AnalyticsService> {
        val security = get<AnalyticsNetworkSecurity>()
        ApiClientFactory.getRetrofit(
            get(), "${security.scheme()}://${security.host(true)}", AnalyticsHeadersInterceptor(get())
        ).create(AnalyticsService::class.java)
    }
    // The Lurker clients carry no extra interceptor.
    single<LurkerService> {
        val security = get<LurkerNetworkSecurity>()
        ApiClientFactory.getRetrofit(get(), "${security.scheme(false)}://${security.host()}/")
            .create(LurkerService::class.java)
    }
    single<LurkerDebuggerService> {
        val security = get<LurkerDebuggerNetworkSecurity>()
        ApiClientFactory.getRetrofit(get(), "${security.scheme()}://${security.host()}/")
            .create(LurkerDebuggerService::class.java)
    }
    // These sources take their security and service as soon as they are built; it is the lazy
    // repositories below that hold this back until the first send.
    single<LurkerRemoteDataSource> { LurkerRemoteDataSourceImpl(get(), get()) }
    single<LurkerDebuggerRemoteDataSource> { LurkerDebuggerRemoteDataSourceImpl(get(), get()) }

    // lazy { get() } puts off the lookup until value is read, so a native-library failure comes
    // back as a failed Result instead of failing while the graph is built.
    single<AnalyticsRepository> { AnalyticsRepositoryImpl(lazy { get() }, lazy { get() }) }
    single<LurkerRepository> { LurkerRepositoryImpl(lazy { get() }) }
    single<LurkerDebuggerRepository> { LurkerDebuggerRepositoryImpl(lazy { get() }) }

    // SendEventUseCaseImpl's three dependencies are resolved by type. They are not declared in
    // this module, so they have to come from DomainModule or another loaded module.
    single<FetchEventsConfigsUseCase> { FetchEventsConfigsUseCaseImpl(get()) }
    single<SendEventUseCase> { SendEventUseCaseImpl(get(), get(), get()) }
    single<AnalyticsContract> { AnalyticsContractImpl(get()) }
}
