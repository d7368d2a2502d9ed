/*
 * Holds two theme colors as packed long values made once by the Compose Color function, with
 * static getters returning those same stored values.
 */
package com.jalderex.rentalsscheduler.ui.theme;

public abstract class ColorKt {
    public static final long accentColor = androidx.compose.ui.graphics.ColorKt.Color(
            4292269782L
    );

    public static final long secondaryColor = androidx.compose.ui.graphics.ColorKt.Color(
            4285558896L
    );

    public static final long getAccentColor() {
        return accentColor;
    }

    public static final long getSecondaryColor() {
        return secondaryColor;
    }
}
