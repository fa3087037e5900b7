package com.renvivex.obvara.server.module.selvirel;

/**
 * Font resource IDs use type byte 0x09; this one is entry 0.
 */
public final class R$font {
  public static int roboto_medium_numbers = 0x7f090000;

  private R$font() {
  }
}
