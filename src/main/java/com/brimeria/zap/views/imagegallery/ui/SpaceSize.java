package com.brimeria.zap.views.imagegallery.ui;

import androidx.compose.ui.unit.Dp;

public final class SpaceSize {
    public static final SpaceSize Instance = new SpaceSize();
    /**
     * Dp spacing steps of 4, 8, 12, 16, 24 and 32; only Small, Medium and XXLarge are exposed
     * through getters.
     */
    public static final float TinySpace = Dp.i(4);
    public static final float SmallSpace = Dp.i(8);
    public static final float MediumSpace = Dp.i(12);
    public static final float LargeSpace = Dp.i(16);
    public static final float XLargeSpace = Dp.i(24);
    public static final float XXLargeSpace = Dp.i(32);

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
