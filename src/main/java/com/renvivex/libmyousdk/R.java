package com.renvivex.libmyousdk;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    public static final class bool {
        public static int use_ota_v2 = 0x7f050020;

        private bool() {}
    }

    public static final class string {
        /** The application name */
        public static int app_name = 0x7f110040;

        private string() {}
    }
}
