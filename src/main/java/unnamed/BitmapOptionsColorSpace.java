/*
 * Stores cs in opt.outColorSpace. A null opt throws NullPointerException.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsColorSpace {
    public static void setOutColorSpace(BitmapFactory.Options opt,
            ColorSpace cs
    ) {
        opt.outColorSpace = cs;
    }
}
