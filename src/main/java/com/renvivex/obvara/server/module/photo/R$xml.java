/*
 * Maps five XML resource names to the consecutive identifiers 0x7f140003 through 0x7f140007. They
 * are kept in mutable static int fields of a class that cannot be instantiated.
 */
package com.renvivex.obvara.server.module.photo;

public final class R$xml {
    private R$xml() {}

    public static int standalone_badge = 0x7f140003;

    public static int standalone_badge_gravity_bottom_end = 0x7f140004;

    public static int standalone_badge_gravity_bottom_start = 0x7f140005;

    public static int standalone_badge_gravity_top_start = 0x7f140006;

    public static int standalone_badge_offset = 0x7f140007;
}
