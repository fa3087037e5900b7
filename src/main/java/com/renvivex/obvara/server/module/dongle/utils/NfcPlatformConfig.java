package com.renvivex.obvara.server.module.dongle.utils;

import android.content.Context;

import com.renvivex.obvara.server.module.dongle.R;

import log.Logger;
import app.nfc.bean.NfcConfig;

public class NfcPlatformConfig {
    private NfcConfig config;

    private NfcPlatformConfig() {
    }

    /**
     * The holder class is initialized on the first getInstance call, which gives lazy, thread-safe
     * creation.
     */
    private abstract static class InstanceHolder {
        static NfcPlatformConfig INSTANCE = new NfcPlatformConfig();
    }

    public static NfcPlatformConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null until init has been called.
     */
    public NfcConfig getConfig() {
        return this.config;
    }

    public void init(Context context) {
        this.config = new NfcConfig();
        this.config.url = context.getResources().getString(R.string.qr_code_url);
        this.config.pkg = context.getResources().getString(R.string.sender_package);
        Logger.info("NfcPlatform", "init config bean: " + this.config);
    }
}
