/*
 * Holds the integer resource id for the roboto_regular font.
 */
package com.project.vivareal.commons;

public abstract class R$font {
  public static final int roboto_regular=0x7f090003;
}
