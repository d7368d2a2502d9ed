package com.project.vivareal.remoteconfig.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.module.Module

/**
 * Builds the Koin module for remote config from the Firebase instances that KoinInitializer takes.
 */
interface RemoteConfigModule {
    fun create(firebaseAuth: FirebaseAuth, firebaseRemoteConfig: FirebaseRemoteConfig): Module
}
