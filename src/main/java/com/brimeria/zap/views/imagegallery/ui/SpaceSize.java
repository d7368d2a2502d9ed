/*
 * Holds a fixed spacing scale in density-independent pixels, from 4 dp to 32 dp, as static
 * constants, with a shared instance whose getters return three of them.
 */
package com.brimeria.zap.views.imagegallery.ui;

import androidx.compose.ui.unit.DpKt;

public final class SpaceSize {
    /**
     * The single shared instance through which the getters are reached.
     */
    public static final SpaceSize Instance = new SpaceSize();
    public static final float TinySpace = DpKt.getDp(4);
    public static final float SmallSpace = DpKt.getDp(8);
    public static final float MediumSpace = DpKt.getDp(12);
    public static final float LargeSpace = DpKt.getDp(16);
    public static final float XLargeSpace = DpKt.getDp(24);
    public static final float XXLargeSpace = DpKt.getDp(32);

    public final float getSmallSpace() {
        return SmallSpace;
    }

    public final float getXXLargeSpace() {
        return XXLargeSpace;
    }

    public final float getMediumSpace() {
        return MediumSpace;
    }
}
