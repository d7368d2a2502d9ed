/*
 * Writes config into opt.outConfig. A null opt throws NullPointerException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapOptionsConfig {
    public static void setOutConfig(BitmapFactory.Options opt, Bitmap.Config config) {
        opt.outConfig = config;
    }
}
