/*
 * Holds a single font id as a non-final static field.
 */
package com.renvivex.obvara.server.module.base;

public final class R$font {
  public static int roboto_medium_numbers = 0x7f090000;
  
  private R$font() {}
}
