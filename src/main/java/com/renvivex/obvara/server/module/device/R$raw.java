package com.renvivex.obvara.server.module.device;

/**
 * Raw resource ID with type byte 0x10. Its only entry has index 3.
 */
public final class R$raw {
    public static int firebase_common_keep = 0x7f100003;
    private R$raw() {}
}
