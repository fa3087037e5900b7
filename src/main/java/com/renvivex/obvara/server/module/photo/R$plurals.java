/*
 * Holds identifiers for three plural-string resources as mutable static int fields, valued
 * 0x7f0f0000 through 0x7f0f0002.
 */
package com.renvivex.obvara.server.module.photo;

public final class R$plurals {
    private R$plurals() {}

    public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;

    public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;

    public static int mtrl_badge_content_description = 0x7f0f0002;
}
