package com.brimeria.zap.views.imagegallery.ui;

public abstract class ColorKt {
    /**
     * Packed Compose color values; getBackground exposes only Background.
     */
    public static final long Background = androidx.compose.ui.graphics.ColorKt.c(4285493103L);
    public static final long Accent = androidx.compose.ui.graphics.ColorKt.c(4286545791L);
    public static final long Shadow = androidx.compose.ui.graphics.ColorKt.c(1098219782144L);

    public static final long getBackground() {
        return Background;
    }
}
