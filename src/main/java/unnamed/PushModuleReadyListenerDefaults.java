/*
 * Holds one static helper that passes a generic module-ready callback on to a push listener's
 * typed ready method.
 */
package unnamed;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

/**
 * The generic ready callback of a push-ready listener: the module is the push module, so it goes
 * on to the listener's push-typed ready.
 */
public final class PushModuleReadyListenerDefaults {

    private PushModuleReadyListenerDefaults() {
    }

    public static void ready(PushModuleReadyListener listener, ModuleInterface module) {
        // The cast throws ClassCastException if the module is not a PushModuleInterface, while a
        // null module goes through the cast as null.
        listener.ready((PushModuleInterface) module);
    }
}
