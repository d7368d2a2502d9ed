package com.jalderex.rentalsscheduler.ui.theme;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * A singleton holding one line height of 16 sp, stored as a packed TextUnit long and returned by
 * getLineHeight.
 */
public final class LineHeightSize {
    public static final LineHeightSize INSTANCE = new LineHeightSize();

    public static final long lineHeight = TextUnitKt.getSp(16);

    public final long getLineHeight() {
        return lineHeight;
    }
}
