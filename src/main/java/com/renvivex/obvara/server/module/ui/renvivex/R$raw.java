package com.renvivex.obvara.server.module.ui.renvivex;

/**
 * Raw resource IDs, type 0x10, read as a byte stream through Resources.openRawResource(id).
 */
public final class R$raw {
    public static int firebase_common_keep = 0x7f100003;

    private R$raw() {
    }
}
