package com.project.vivareal.remoteconfig.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.project.vivareal.core.common.RemoteConfigContract
import com.project.vivareal.core.common.RemoteConfigKeys
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

class RemoteConfigModuleImpl : RemoteConfigModule {

    override fun create(firebaseAuth: FirebaseAuth, firebaseRemoteConfig: FirebaseRemoteConfig): Module {
        // Served until a fetch activates remote values: visits and rental visits are on, the other
        // features off.
        firebaseRemoteConfig.setDefaultsAsync(
            mapOf(
                RemoteConfigKeys.schedulerAndroid to true,
                RemoteConfigKeys.rentalsSchedulerAndroid to true,
                RemoteConfigKeys.chatAndroid to false,
                RemoteConfigKeys.userShowInAppReview to false,
                RemoteConfigKeys.leadUserConsentActive to false,
                RemoteConfigKeys.favoriteLoginDialog to false,
                RemoteConfigKeys.analyticsSdkEnabled to false,
            )
        )
        return module {
            single { firebaseAuth }
            single { firebaseRemoteConfig }
            single { RemoteConfigProvider(get()) } binds arrayOf(RemoteConfigContract::class)
        }
    }
}
