/*
 * Holds one int identifier, roboto_medium_numbers, assigned in the static initializer.
 */
package com.renvivex.obvara.server.module.chromecast;

public final class R$font {
  public static int roboto_medium_numbers;

  private R$font() {
  }

  static {
    roboto_medium_numbers = 2131296256;
  }
}
