package com.renvivex.vcommons;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Resource ids for string arrays; each value must match the packaged resource table.
     */
    public static final class array
    {
        public static int bluetooth_device = 2130903040;
        public static int specific_map_ports_array = 2130903046;
        public static int unmap_port_array = 2130903047;
        public static int vcommon_special_locale_codes = 2130903048;
        public static int vcommon_special_locale_names = 2130903049;
        public static int wireless_display_8192DU_A = 2130903050;

        private array()
        {
        }
    }

    /**
     * Style resource ids; each value must match the packaged resource table.
     */
    public static final class style
    {
        public static int AppBaseTheme = 2131886090;
        public static int AppTheme = 2131886091;

        private style()
        {
        }
    }
}
