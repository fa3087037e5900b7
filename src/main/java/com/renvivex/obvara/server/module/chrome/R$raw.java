package com.renvivex.obvara.server.module.chrome;

/**
 * Raw resource id with type 0x10 and entry 3. It is the only raw id this class exposes.
 */
public final class R$raw {
    public static int firebase_common_keep = 0x7f100003;

    private R$raw() {
    }
}
