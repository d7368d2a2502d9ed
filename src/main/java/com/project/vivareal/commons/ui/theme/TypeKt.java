package com.project.vivareal.commons.ui.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;

import com.project.vivareal.commons.R$font;
import com.project.vivareal.commons.ui.FontSize;

/**
 * App typography: three styles use Roboto regular with palette greys, and every other slot keeps
 * the library default.
 */
public abstract class TypeKt {
  /**
   * The int arguments before each trailing null are bit masks telling the constructor which
   * parameters take defaults, so adding a style argument means changing its mask too.
   */
  public static final Typography typography = new Typography(null,
      new TextStyle(ColorKt.getPaletteColor4(), FontSize.INSTANCE.getFontSizeXLarge(), FontWeight.e.d(), null, null, FontFamilyKt.a(FontKt.b(R$font.roboto_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194264, null), null, null, null, null, null, new TextStyle(ColorKt.getPaletteColor5(), FontSize.INSTANCE.getFontSizeMedium(), FontWeight.e.d(), null, null, FontFamilyKt.a(FontKt.b(R$font.roboto_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194264, null), new TextStyle(ColorKt.getPaletteColor5(), FontSize.INSTANCE.getFontSizeBody(), FontWeight.e.d(), null, null, FontFamilyKt.a(FontKt.b(R$font.roboto_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194264, null), null, null, null, null, null, 15997, null);

  public static final Typography getTypography() {
    return typography;
  }
}
