/*
 * Builds a BoringLayout from the eleven given arguments through its public constructor.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutFactory {
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint,
            int width,
            Layout.Alignment align,
            float spacingmult,
            float spacingadd,
            BoringLayout.Metrics metrics,
            boolean includepad,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth,
            boolean useFallbackLineSpacing) {
        // Arguments must stay in constructor order. The paired float and boolean parameters would
        // still compile if swapped, so the compiler won't catch a mix-up.
        return new BoringLayout(
            text,
            paint,
            width,
            align,
            spacingmult,
            spacingadd,
            metrics,
            includepad,
            ellipsize,
            ellipsizedWidth,
            useFallbackLineSpacing
        );
    }
}
