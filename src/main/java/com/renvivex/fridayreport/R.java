package com.renvivex.fridayreport;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    public static final class string {
        /** The application name */
        public static int app_name = 0x7f110040;
        /** The current version name */
        public static int version_name = 0x7f1102ec;

        private string() {}
    }
}
