package com.project.vivareal.commons.ui.theme;

import androidx.compose.ui.graphics.Color;

public final class Colors {
  public static final Colors INSTANCE = new Colors();

  /**
   * Builds a fresh Material colour set on every call; the final true marks it as a light theme.
   */
  public static final androidx.compose.material.Colors materialColors() {
    return new androidx.compose.material.Colors(androidx.compose.ui.graphics.ColorKt.c(0XFF00ACFFL),
        androidx.compose.ui.graphics.ColorKt.c(0XFFFF6D00L), androidx.compose.ui.graphics.ColorKt.c(0XFF7A00DDL),
        androidx.compose.ui.graphics.ColorKt.c(0XFF707070L),
        androidx.compose.ui.graphics.ColorKt.c(0XFFF5F5F5L), Color.b.g(), androidx.compose.ui.graphics.ColorKt.c(0XFF1AB000L), Color.b.g(),
        Color.b.g(), Color.b.a(), androidx.compose.ui.graphics.ColorKt.c(0XFF969696L), Color.b.g(), true, null);
  }
}
