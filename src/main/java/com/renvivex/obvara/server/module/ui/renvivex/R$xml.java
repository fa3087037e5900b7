package com.renvivex.obvara.server.module.ui.renvivex;

/**
 * XML resource IDs, type 0x14, parsed through Resources.getXml(id). Entry 0x0002 is absent, so
 * indices are not contiguous.
 */
public final class R$xml {
    public static int remote_config_defaults = 0x7f140001;
    public static int standalone_badge = 0x7f140003;
    public static int standalone_badge_gravity_bottom_end = 0x7f140004;
    public static int standalone_badge_gravity_bottom_start = 0x7f140005;
    public static int standalone_badge_gravity_top_start = 0x7f140006;
    public static int standalone_badge_offset = 0x7f140007;

    private R$xml() {
    }
}
