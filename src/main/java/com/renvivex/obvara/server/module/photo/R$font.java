package com.renvivex.obvara.server.module.photo;

public final class R$font {
  /**
   * Type byte 0x09 and entry 0 make this the only font ID in the class.
   */
  public static int roboto_medium_numbers = 0x7f090000;

  private R$font() {}
}
