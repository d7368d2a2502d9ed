// Stand-in for the Salesforce Marketing Cloud push configuration: application id, access token and server URL, checked before the push module starts.
package com.salesforce.marketingcloud

import android.content.Context
import java.net.URI

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val marketingCloudServerUrl: String
) {

    internal fun isValid(): Boolean =
        applicationId.isNotBlank() && accessToken.isNotBlank() &&
            runCatching { URI(marketingCloudServerUrl).scheme == "https" }.getOrDefault(false)

    class Builder {
        private var applicationId = ""
        private var accessToken = ""
        private var serverUrl = ""

        fun setApplicationId(id: String) = apply { applicationId = id }
        fun setAccessToken(token: String) = apply { accessToken = token }
        fun setMarketingCloudServerUrl(url: String) = apply { serverUrl = url }
        fun build(context: Context) = MarketingCloudConfig(applicationId, accessToken, serverUrl)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
