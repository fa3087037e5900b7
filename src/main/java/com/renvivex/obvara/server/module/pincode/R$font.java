package com.renvivex.obvara.server.module.pincode;

/**
 * Font resource IDs; type byte 0x09, entry index 0 below.
 */
public final class R$font {
  public static int roboto_medium_numbers = 0x7f090000;
  
  private R$font() {}
}
