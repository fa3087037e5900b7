/*
 * Holds one font resource id; the private constructor blocks instances.
 */
package com.renvivex.obvara.server.module.additional;

public final class R$font {
    public static int roboto_medium_numbers = 0x7f090000;

    private R$font() {
    }
}
