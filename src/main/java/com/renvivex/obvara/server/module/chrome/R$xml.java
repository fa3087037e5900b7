package com.renvivex.obvara.server.module.chrome;

/**
 * XML resource ids with type byte 0x14, covering entries 0x0003 to 0x0007 in ascending order.
 */
public final class R$xml {
    public static int standalone_badge = 0x7f140003;
    public static int standalone_badge_gravity_bottom_end = 0x7f140004;
    public static int standalone_badge_gravity_bottom_start = 0x7f140005;
    public static int standalone_badge_gravity_top_start = 0x7f140006;
    public static int standalone_badge_offset = 0x7f140007;

    private R$xml() {
    }
}
