// Stand-in for the Salesforce Marketing Cloud push module: gives its PushMessageManager.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

interface PushModuleInterface : ModuleInterface {
    val pushMessageManager: PushMessageManager
}
