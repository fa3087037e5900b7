/*
 * Holds int IDs for XML resources; Resources.getXml turns each ID into a parser over that
 * resource's content.
 */
package com.renvivex.obvara.server.module.screensync;

public final class R$xml {
  private R$xml() {
  }

  public static int standalone_badge = 2132017155;

  public static int standalone_badge_gravity_bottom_end = 2132017156;

  public static int standalone_badge_gravity_bottom_start = 2132017157;

  public static int standalone_badge_gravity_top_start = 2132017158;

  public static int standalone_badge_offset = 2132017159;
}
