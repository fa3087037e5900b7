package com.renvivex.obvara.server.module.res;

public final class R$font {
    /**
     * Package 0x7f, type 0x09, entry 0; the first font entry.
     */
    public static int roboto_medium_numbers = 0x7f090000;

    private R$font() {
    }
}
