/*
 * Wraps the scheduler cloud client from the Koin scope in SchedulerRepositoryImpl and returns it
 * as the domain SchedulerRepository. The client is the type SchedulerCloudRepositoryFactory
 * generates through the retrofit_casio Retrofit.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import com.jalderex.core.data.repository.scheduler.SchedulerRepositoryImpl
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SchedulerRepositoryFactory : Function2<Scope, ParametersHolder, SchedulerRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SchedulerRepository {
        val schedulerCloudRepository = scope.get<SchedulerCloudRepository>()
        return SchedulerRepositoryImpl(schedulerCloudRepository)
    }
}
