package com.brimeria.zap.views.imagegallery.ui;

import androidx.compose.ui.unit.TextUnitKt;

public final class FontSize {
    public static final FontSize Instance = new FontSize();
    /**
     * Sizes in sp, from 12 up to 45; only Title, Medium and Body have getters.
     */
    public static final long SmallSize = TextUnitKt.d(12);
    public static final long BodySize = TextUnitKt.d(14);
    public static final long MediumSize = TextUnitKt.d(16);
    public static final long TitleSize = TextUnitKt.d(20);
    public static final long LargeSize = TextUnitKt.d(24);
    public static final long HeadlineSize = TextUnitKt.d(32);
    public static final long DisplaySize = TextUnitKt.d(45);

    public final long getTitleSize() {
        return TitleSize;
    }

    public final long getMediumSize() {
        return MediumSize;
    }

    public final long getBodySize() {
        return BodySize;
    }
}
