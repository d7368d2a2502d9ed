/*
 * Starts the Koin container bound to the given Application, then builds the application, account
 * and remote-config modules and registers them, together with the analytics, data and
 * rentals-scheduler modules, in a single loadKoinModules call. initKoin has to run before any
 * dependency is resolved, and the Firebase Auth and Remote Config singletons are fetched right
 * here and passed into the remote-config module.
 */
package com.project.vivareal

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.core.di.DataModuleImpl
import com.project.vivareal.analytics.di.AnalyticsSdkModuleImpl
import com.project.vivareal.di.AccountModuleImpl
import com.project.vivareal.di.ApplicationModuleImpl
import com.project.vivareal.propertyDetails.rentalsscheduler.rentalsSchedulerModule
import com.project.vivareal.remoteconfig.di.RemoteConfigModule
import com.project.vivareal.remoteconfig.di.RemoteConfigModuleImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

/**
 * Starts Koin with the application context and loads the app modules.
 */
object KoinInitializer {

    @JvmStatic
    fun initKoin(application: Application) {
        // startKoin comes first because loadKoinModules needs a started container to load into.
        startKoin { androidContext(application) }
        val applicationModule = ApplicationModuleImpl().module()
        val accountModule = AccountModuleImpl().module()
        val remoteConfigModule = RemoteConfigModuleImpl().create(
            FirebaseAuth.getInstance(),
            FirebaseRemoteConfig.getInstance()
        )

        loadKoinModules(
            listOf(
                applicationModule,
                accountModule,
                remoteConfigModule
            ) + AnalyticsSdkModuleImpl().module() + DataModuleImpl.modules() + rentalsSchedulerModule
        )
    }
}
