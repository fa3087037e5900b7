/*
 * Holds plural resource IDs, read with Resources.getQuantityString(id, quantity, formatArgs),
 * where quantity picks the locale's grammatical form.
 */
package com.renvivex.obvara.server.module.chromecast;

public final class R$plurals {
  public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;

  public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;

  public static int mtrl_badge_content_description = 0x7f0f0002;

  private R$plurals() {}
}
