package com.renvivex.obvara.server.module.openapi;

/**
 * Raw resource ID, type 0x10; raw files are opened as streams with openRawResource.
 */
public final class R$raw {
  public static int firebase_common_keep = 0x7f100003;

  private R$raw() {
  }
}
