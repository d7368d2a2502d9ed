package com.jalderex.core.data.datasource.local.cuid

import android.content.Context
import android.provider.Settings

class AndroidIdProviderImpl(private val context: Context) : AndroidIdProvider {
    /**
     * Settings.Secure may return null here; that gives an empty id.
     */
    override fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
