/*
 * Both static methods have empty bodies, so calls do nothing, even with null.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public abstract class ApplierChangeHelper {
    public static void onBeginChanges(Applier apply) {
    }

    public static void onEndChanges(Applier apply) {
    }
}
