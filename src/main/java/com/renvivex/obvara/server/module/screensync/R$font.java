/*
 * Holds one font resource ID; its 0x7f09 prefix sets it apart from drawables.
 */
package com.renvivex.obvara.server.module.screensync;

public final class R$font {
  public static int roboto_medium_numbers = 0x7f090000;
  
  private R$font() {}
}
