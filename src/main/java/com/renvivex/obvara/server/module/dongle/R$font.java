/*
 * Maps one font name to its resource id in the 0x7f08 range.
 */
package com.renvivex.obvara.server.module.dongle;

public final class R$font {

  public static int roboto_medium_numbers =  0x7f080000;

  private R$font() {}
}
