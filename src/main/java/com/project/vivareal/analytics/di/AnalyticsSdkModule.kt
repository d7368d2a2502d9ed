/*
 * Returns the Koin modules the analytics SDK needs: the library's own module plus bindings for
 * this app's Firebase sender and SDK. Nothing is registered until the caller loads the list into
 * Koin.
 */
package com.project.vivareal.analytics.di

import com.brimeria.analytics.di.getAnalyticsModule
import com.brimeria.analytics.di.qualifier.EventSenderQualifiers
import com.brimeria.analytics.domain.sender.FirebaseEventSender
import com.project.vivareal.analytics.analyticssdk.AnalyticsSdk
import com.project.vivareal.analytics.analyticssdk.AnalyticsSdkImpl
import com.project.vivareal.analytics.providers.FirebaseEventSenderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

interface AnalyticsSdkModule {

    fun createModules() = listOf(
        getAnalyticsModule(),
        module {
            // This is a single instance that can be found only under this qualifier, and
            // androidContext() requires Koin to have been started with an Android context.
            single<FirebaseEventSender<*>>(EventSenderQualifiers.FirebaseEventSenderQualifier) {
                FirebaseEventSenderImpl(androidContext())
            }

            factory<AnalyticsSdk> {
                AnalyticsSdkImpl(get())
            }
        },
    )
}
