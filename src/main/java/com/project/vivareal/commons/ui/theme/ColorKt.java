package com.project.vivareal.commons.ui.theme;

/**
 * Colour constants as opaque ARGB longs: the leading FF in each literal is full alpha.
 */
public abstract class ColorKt {
  public static final long paletteColor1 = androidx.compose.ui.graphics.ColorKt.c(0XFF4D0273L);

  public static final long paletteColor2 = androidx.compose.ui.graphics.ColorKt.c(0XFF8D0246L);

  public static final long paletteColor3 = androidx.compose.ui.graphics.ColorKt.c(0XFFA63700L);

  public static final long paletteColor4 = androidx.compose.ui.graphics.ColorKt.c(0XFF444444L);

  public static final long paletteColor5 = androidx.compose.ui.graphics.ColorKt.c(0XFF707070L);

  public static final long paletteColor6 = androidx.compose.ui.graphics.ColorKt.c(0XFFCC9900L);

  public static final long paletteColor7 = androidx.compose.ui.graphics.ColorKt.c(0XFF209AE4L);

  public static final long paletteColor8 = androidx.compose.ui.graphics.ColorKt.c(0XFF2ECC71L);

  /**
   * Getters exist only for palette colours 7, 4, 5 and 8; the other colours are read through their
   * fields directly.
   */
  public static final long getPaletteColor7() {
    return paletteColor7;
  }

  public static final long getPaletteColor4() {
    return paletteColor4;
  }

  public static final long getPaletteColor5() {
    return paletteColor5;
  }

  public static final long getPaletteColor8() {
    return paletteColor8;
  }
}
