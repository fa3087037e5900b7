package com.renvivex.note.device;

/**
 * Resource ids for this package. The fields are not final, so code here cannot treat them as
 * compile-time constants.
 */
public final class R$array {
    public static int bluetooth_device = 0x7f030000;
    public static int specific_map_ports_array = 0x7f030006;
    public static int unmap_port_array = 0x7f030007;
    public static int vcommon_special_locale_codes = 0x7f030008;
    public static int vcommon_special_locale_names = 0x7f030009;
    public static int wireless_display_8192DU_A = 0x7f03000a;

    private R$array() {
    }
}
