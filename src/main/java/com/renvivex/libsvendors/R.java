package com.renvivex.libsvendors;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    public static final class array {
        public static int bluetooth_device = 2130903040;
        public static int wireless_display_8192DU_A = 2130903050;

        /**
         * Private so this holder of array resource IDs is never instantiated.
         */
        private array() {
        }
    }
}
