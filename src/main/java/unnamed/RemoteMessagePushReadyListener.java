/*
 * Push-module callback that carries a RemoteMessage. The typed ready call hands the message and
 * module to SalesForceNotificationProvider.deliverPushMessage. The generic ready passes this
 * listener and the module to PushModuleReadyListenerDefaults.ready.
 */
package unnamed;

import com.google.firebase.messaging.RemoteMessage;
import com.project.vivareal.push.providers.SalesForceNotificationProvider;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class RemoteMessagePushReadyListener implements PushModuleReadyListener {

    /**
     * Set once in the constructor and passed on unchanged, null included.
     */
    public final RemoteMessage message;

    public RemoteMessagePushReadyListener(RemoteMessage message) {
        this.message = message;
    }

    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListenerDefaults.ready(this, module);
    }

    @Override
    public final void ready(PushModuleInterface it) {
        SalesForceNotificationProvider
                .deliverPushMessage(message, it);
    }
}
