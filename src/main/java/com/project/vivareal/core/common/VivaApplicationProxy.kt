/*
 * Service locator that resolves each object from Koin's global container on every call, for code
 * that cannot take constructor injection. Koin must already be started, or get throws. The
 * @JvmStatic functions are static from Java; from Java, the others are reached through INSTANCE.
 */
package com.project.vivareal.core.common

import android.content.Context
import com.jalderex.core.domain.interactor.lead.SendLeadInteractor
import com.project.vivareal.analytics.Analytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app-wide objects for code that is not injected (jobs), taken from Koin.
 */
object VivaApplicationProxy : KoinComponent {
    @JvmStatic
    fun getSendLeadInteractor(): SendLeadInteractor = get()

    @JvmStatic
    fun getAnalytics(): Analytics = get()

    @JvmStatic
    fun getSystemPreferences(): SystemPreferences = get()

    fun getContextInstance(): Context = get()

    fun getAnalyticsManagerInstance(): IAnalyticsManager = get()
}
