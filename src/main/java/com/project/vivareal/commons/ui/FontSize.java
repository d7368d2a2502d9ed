package com.project.vivareal.commons.ui;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Shared text sizes in sp, from 12 to 32; TypeKt reads medium, body and xlarge through the
 * getters.
 */
public final class FontSize {
  public static final FontSize INSTANCE = new FontSize();

  public static final long fontSizeSmall = TextUnitKt.d(12);

  public static final long fontSizeBody = TextUnitKt.d(14);

  public static final long fontSizeMedium = TextUnitKt.d(16);

  public static final long fontSizeLarge = TextUnitKt.d(20);

  public static final long fontSizeXLarge = TextUnitKt.d(24);

  public static final long fontSizeHuge = TextUnitKt.d(32);

  public final long getFontSizeMedium() {
    return fontSizeMedium;
  }

  public final long getFontSizeBody() {
    return fontSizeBody;
  }

  public final long getFontSizeXLarge() {
    return fontSizeXLarge;
  }
}
