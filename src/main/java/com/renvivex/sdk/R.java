package com.renvivex.sdk;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Resource ids for strings. The field is not final, so it is not a compile-time constant.
     */
    public static final class string {
        public static int app_name = 0x7f110040;

        private string() {
        }
    }
}
