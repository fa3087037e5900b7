package com.renvivex.obvara.server.module.display;

/**
 * Plural resource IDs, type 0x0f. Resolve them with Resources.getQuantityString, not getString.
 */
public final class R$plurals {
  public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;

  public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;

  public static int mtrl_badge_content_description = 0x7f0f0002;

  private R$plurals() {}
}
