package com.jalderex.rentalsscheduler.ui.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.jalderex.R;

/**
 * Only two text styles are set, one of them using roboto_regular at FontSize's medium size; all
 * other Typography slots stay at Material defaults.
 */
public abstract class TypeKt {
    public static final Typography typography = new Typography(null, null, null, null, null, null, null, null, null, new TextStyle(0L, TextUnitKt.d(16), FontWeight.Companion.d(), null, null, FontFamily.Companion.a(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null), null, new TextStyle(Color.Companion.g(), FontSize.INSTANCE.getMediumSize(), FontWeight.Companion.i(), null, null, FontFamilyKt.a(FontKt.b(R.font.roboto_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), null, null, 13823, null);

    public static final Typography getTypography() {
        return typography;
    }
}
