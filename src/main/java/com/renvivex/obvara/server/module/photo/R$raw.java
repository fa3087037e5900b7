/*
 * Holds the single raw resource identifier, 0x7f100003, in a mutable static int field.
 */
package com.renvivex.obvara.server.module.photo;

public final class R$raw {
    private R$raw() {}

    public static int firebase_common_keep = 0x7f100003;
}
