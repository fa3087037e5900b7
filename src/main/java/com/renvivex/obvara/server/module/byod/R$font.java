/*
 * Holds one font resource id, 0x7f090000, read as roboto_medium_numbers.
 */
package com.renvivex.obvara.server.module.byod;

public final class R$font {
  public static int roboto_medium_numbers = 0x7f090000;

  private R$font() {}
}
