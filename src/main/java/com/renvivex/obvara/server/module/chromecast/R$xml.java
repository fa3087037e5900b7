/*
 * Holds IDs of compiled XML resources; Resources.getXml(id) returns an XmlResourceParser that
 * walks the elements and must be closed after use.
 */
package com.renvivex.obvara.server.module.chromecast;

public final class R$xml {
  public static int standalone_badge = 0x7f140003;

  public static int standalone_badge_gravity_bottom_end = 0x7f140004;

  public static int standalone_badge_gravity_bottom_start = 0x7f140005;

  public static int standalone_badge_gravity_top_start = 0x7f140006;

  public static int standalone_badge_offset = 0x7f140007;

  private R$xml() {}
}
