/*
 * Holds one int ID for a raw resource, readable as a stream through Resources.openRawResource.
 */
package com.renvivex.obvara.server.module.screensync;

public final class R$raw {
  private R$raw() {
  }

  public static int firebase_common_keep = 2131755011;
}
