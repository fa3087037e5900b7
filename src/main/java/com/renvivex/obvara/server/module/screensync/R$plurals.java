/*
 * Holds int IDs for plurals resources, read with Resources.getQuantityString, which picks the text
 * form for a given count.
 */
package com.renvivex.obvara.server.module.screensync;

public final class R$plurals {
  private R$plurals() {
  }

  public static int exo_controls_fastforward_by_amount_description = 2131689472;

  public static int exo_controls_rewind_by_amount_description = 2131689473;

  public static int mtrl_badge_content_description = 2131689474;
}
