// Stand-in for the Salesforce Marketing Cloud push module ready callback, in its generic and its push-typed form.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

interface PushModuleReadyListener {
    fun ready(module: ModuleInterface)

    fun ready(module: PushModuleInterface)
}
