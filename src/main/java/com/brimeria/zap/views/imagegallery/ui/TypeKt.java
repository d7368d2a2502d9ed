package com.brimeria.zap.views.imagegallery.ui;

import androidx.compose.material.Typography;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import com.brimeria.zap.views.R;

public abstract class TypeKt {
    /**
     * Sets three text styles: a title-sized style using the default font family with text
     * alignment, a body style in roboto_regular colored with Background, and a medium-sized style
     * in roboto_regular. The trailing integers are bitmasks marking which arguments take their
     * defaults, so changing which arguments are passed requires updating those masks too.
     */
    public static final Typography AppTypography = new Typography(null, null, null, null, null, null, null, new TextStyle(0L, FontSize.Instance.getTitleSize(), FontWeight.e.d(), null, null, FontFamily.e.a(), null, 0L, null, null, null, 0L, null, null, TextAlign.g(TextAlign.b.a()), null, 0L, null, 245721, null), new TextStyle(ColorKt.getBackground(), FontSize.Instance.getBodySize(), FontWeight.e.d(), null, null, FontFamilyKt.a(new Font[]{FontKt.b(R.font.roboto_regular, FontWeight.e.d(), 0, 0, 12, null)}), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), null, null, new TextStyle(Color.b.g(), FontSize.Instance.getMediumSize(), FontWeight.e.i(), null, null, FontFamilyKt.a(new Font[]{FontKt.b(R.font.roboto_regular, null, 0, 0, 14, null)}), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), null, null, 13951, null);

    public static final Typography getAppTypography() {
        return AppTypography;
    }
}
