package com.renvivex.note.device;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Resource ids for this package. The fields are not final, so code here cannot treat them as
     * compile-time constants.
     */
    public static final class array {
        public static int bluetooth_device = 0x7f030000;
        public static int specific_map_ports_array = 0x7f030006;
        public static int unmap_port_array = 0x7f030007;
        public static int vcommon_special_locale_codes = 0x7f030008;
        public static int vcommon_special_locale_names = 0x7f030009;
        public static int wireless_display_8192DU_A = 0x7f03000a;

        private array() {
        }
    }

    /**
     * Resource ids for strings. The field is not final, so it can be reassigned at runtime.
     */
    public static final class string {
        public static int app_name = 0x7f110040;

        private string() {
        }
    }

    /**
     * Resource ids for styles. The fields are not final, so they are not compile-time constants.
     */
    public static final class style {
        public static int AppBaseTheme = 0x7f12000a;
        public static int AppTheme = 0x7f12000b;

        private style() {
        }
    }
}
