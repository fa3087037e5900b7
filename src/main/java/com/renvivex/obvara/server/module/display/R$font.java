package com.renvivex.obvara.server.module.display;

/**
 * Font resource IDs: package byte 0x7f, type byte 0x09, entry 0.
 */
public final class R$font {
  public static int roboto_medium_numbers = 0x7f090000;

  private R$font() {}
}
