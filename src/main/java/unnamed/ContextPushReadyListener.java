/*
 * Push-module callback that carries a Context. The typed ready call passes that Context and the
 * module to SFMCSdkExtKt.onPushModuleReady. The generic ready hands this listener and the module
 * to PushModuleReadyListenerDefaults.ready.
 */
package unnamed;

import android.content.Context;

import com.project.vivareal.ext.SFMCSdkExtKt;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class ContextPushReadyListener implements PushModuleReadyListener {

    public final Context context;

    public ContextPushReadyListener(Context context) {
        this.context = context;
    }

    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListenerDefaults.ready(this, module);
    }

    @Override
    public final void ready(PushModuleInterface it) {
        SFMCSdkExtKt.onPushModuleReady(context, it);
    }

}
