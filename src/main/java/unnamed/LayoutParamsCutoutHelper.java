/*
 * Copies mode into params.layoutInDisplayCutoutMode without checking its value.
 */
package unnamed;

import android.view.WindowManager;

public abstract class LayoutParamsCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params,
            int mode
    ) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
