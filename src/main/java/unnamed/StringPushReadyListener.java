/*
 * Push-module callback that carries a String. The typed ready call hands the text and module to
 * SalesForceNotificationProvider.applyPushTokenTo. The generic ready passes this listener to
 * PushModuleReadyListenerDefaults.ready.
 */
package unnamed;

import com.project.vivareal.push.providers.SalesForceNotificationProvider;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class StringPushReadyListener implements PushModuleReadyListener {

    /**
     * Set once in the constructor and forwarded as is.
     */
    public final String text;

    public StringPushReadyListener(String text) {
        this.text = text;
    }

    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListenerDefaults.ready(this, module);
    }

    @Override
    public final void ready(PushModuleInterface it) {
        SalesForceNotificationProvider
                .applyPushTokenTo(text, it);
    }
}
