package com.renvivex.obvara.server.module.file;

/**
 * Font IDs: 2131296256 is 0x7F090000, prefix 0x7F09 and entry index 0.
 */
public final class R$font {

    private R$font() {}

    public static int roboto_medium_numbers = 2131296256;
}
