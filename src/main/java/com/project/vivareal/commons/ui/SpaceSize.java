package com.project.vivareal.commons.ui;

import androidx.compose.ui.unit.Dp;

/**
 * Spacing scale in dp, each step at least 4 larger than the previous: 4, 8, 12, 16, 24, 32.
 */
public final class SpaceSize {
  public static final SpaceSize INSTANCE = new SpaceSize();

  public static final float spaceXSmall = Dp.i(4);

  public static final float spaceSmall = Dp.i(8);

  public static final float spaceMedium = Dp.i(12);

  public static final float spaceLarge = Dp.i(16);

  public static final float spaceXLarge = Dp.i(24);

  public static final float spaceXXLarge = Dp.i(32);

  public final float getSpaceLarge() {
    return spaceLarge;
  }

  public final float getSpaceSmall() {
    return spaceSmall;
  }

  public final float getSpaceMedium() {
    return spaceMedium;
  }

  public final float getSpaceXSmall() {
    return spaceXSmall;
  }
}
