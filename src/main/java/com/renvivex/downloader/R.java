package com.renvivex.downloader;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Integer resource ids for string lookups. The values must stay in step with the app's compiled
     * resources.
     */
    public static final class string {
        public static int app_name = 2131820608;
        public static int error_io = 2131820729;
        public static int error_md5_not_math = 2131820730;
        public static int error_no_space = 2131820731;
        public static int error_request = 2131820732;
        public static int error_unknown = 2131820733;
        public static int error_write = 2131820734;

        private string() {
        }
    }
}
