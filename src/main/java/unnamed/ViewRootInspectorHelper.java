/*
 * Both methods ignore their argument and return null, so callers receive no view from either.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

public abstract class ViewRootInspectorHelper {
    public static AbstractComposeView getComposeView(ViewRootForInspector view) {
        return null;
    }

    public static View getRootView(ViewRootForInspector view) {
        return null;
    }
}
