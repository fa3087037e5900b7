/*
 * Holds raw resource IDs; Resources.openRawResource(id) returns an InputStream over the file's
 * unprocessed bytes, which the caller must close.
 */
package com.renvivex.obvara.server.module.chromecast;

public final class R$raw {
  public static int auth_ca1 = 0x7f100000;

  public static int auth_ca2 = 0x7f100001;

  public static int auth_certificate = 0x7f100002;

  public static int firebase_common_keep = 0x7f100003;

  private R$raw() {}
}
