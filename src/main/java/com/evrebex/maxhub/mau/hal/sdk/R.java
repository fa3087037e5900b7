package com.evrebex.maxhub.mau.hal.sdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131820608;

        private string() {
        }
    }
}
