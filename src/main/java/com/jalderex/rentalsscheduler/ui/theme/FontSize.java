package com.jalderex.rentalsscheduler.ui.theme;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Sizes are packed TextUnit longs; only four of the seven have getters, so the others are read
 * through the static fields.
 */
public final class FontSize {
    public static final FontSize INSTANCE = new FontSize();

    public static final long fontSizeXs = TextUnitKt.d(12);
    public static final long fontSizeS = TextUnitKt.d(14);
    public static final long fontSizeM = TextUnitKt.d(16);
    public static final long fontSizeL = TextUnitKt.d(20);
    public static final long fontSizeXl = TextUnitKt.d(24);
    public static final long fontSizeXxl = TextUnitKt.d(32);
    public static final long fontSizeHuge = TextUnitKt.d(48);

    public final long getSmallSize() {
        return fontSizeS;
    }

    public final long getMediumSize() {
        return fontSizeM;
    }

    public final long getLargeSize() {
        return fontSizeL;
    }

    public final long getExtraLargeSize() {
        return fontSizeXl;
    }
}
