/*
 * Koin wiring for analytics: the interface's own modules, plus one that builds a single MadMetrics
 * with the ClickStream and Firebase providers. That module also provides the Analytics facade over
 * it and the legacy manager and identifier. Each is a singleton created on first injection.
 */
package com.project.vivareal.analytics.di

import android.content.Context
import com.jalderex.madmetrics.MadMetrics
import com.jalderex.madmetrics.events.common.EventApplication
import com.jalderex.madmetrics.model.common.UserData
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.analytics.providers.ClickStreamProvider
import com.project.vivareal.analytics.providers.FirebaseAnalyticsProvider
import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.core.common.UserIdentifier
import com.project.vivareal.legacyAnalytics.AnalyticsManager
import com.project.vivareal.legacyAnalytics.UserIdentifierImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.UUID

/**
 * The events SDK modules, plus MadMetrics with the app's providers and the facades over it.
 */
class AnalyticsSdkModuleImpl : AnalyticsSdkModule {

    fun module(): List<Module> = createModules() + module {
        single {
            // androidContext() needs Koin's start-up to have registered the Android context, or
            // this fails.
            val context = androidContext()
            MadMetrics(
                UserData(anonymousId(context)),
                EventApplication.VIVAREAL,
                ClickStreamProvider(context, appVersion(context)),
                null,
                listOf(FirebaseAnalyticsProvider(context, get(), get()))
            )
        }
        single { Analytics(get()) }
        single<IAnalyticsManager> { AnalyticsManager.getInstance() }
        single<UserIdentifier> { UserIdentifierImpl() }
    }

    /**
     * One random id per install, kept in the app's preferences.
     */
    private fun anonymousId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The first call makes a UUID and saves it, and later calls read it back, so the id lasts
        // until app data is cleared. apply() writes asynchronously, but the value is already in
        // the in-memory preferences.
        return prefs.getString(KEY_ANONYMOUS_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ANONYMOUS_ID, it).apply() }
    }

    /**
     * A missing versionName becomes the empty string.
     */
    private fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    private companion object {
        const val PREFS_NAME = "analytics"
        const val KEY_ANONYMOUS_ID = "anonymous_id"
    }
}
