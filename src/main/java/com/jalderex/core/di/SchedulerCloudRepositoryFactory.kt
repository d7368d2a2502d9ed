/*
 * Creates the scheduler API client by letting Retrofit generate an implementation of
 * SchedulerCloudRepository from the Retrofit registered as retrofit_casio.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Factory of a SchedulerCloudRepository
 */
internal object SchedulerCloudRepositoryFactory :
    Function2<Scope, ParametersHolder, SchedulerCloudRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SchedulerCloudRepository {
        // This is the same named Retrofit as in NegotiationCloudRepositoryFactory, so both clients
        // share its configuration.
        val retrofit = scope.get<Retrofit>(qualifier = named("retrofit_casio"))
        return retrofit.create(SchedulerCloudRepository::class.java)
    }
}
