package com.renvivex.obvara.server.module.display;

/**
 * Raw resource ID, type 0x10, entry 3. Read it with Resources.openRawResource.
 */
public final class R$raw {
  public static int firebase_common_keep = 0x7f100003;

  private R$raw() {}
}
