/*
 * Provides static entry points that initialize the cast library and forward settings into
 * CastApp's static state. initWithConfig first verifies the signature, then stores the application
 * context and log directory, and finally initializes the logger. init does the same with no log
 * path and debug off.
 */
package com.evrebex.libcast;

import android.content.Context;

import com.evrebex.libcast.utils.CryptoUtils;

import log.Logger;

public abstract class CastSdk {

    public static void init(Context context) {
        initWithConfig(context,null,false);
    }

    public static void initWithConfig(Context context, String logPath,boolean isDebug) {
        CryptoUtils.signatureVerify();
        // Must precede any CastApp call that reads the context, such as getInstance or getFileDir.
        CastApp.setApplicationContext(context);
        CastApp.setCustomizeLogDir(logPath);
        Logger.init(context,isDebug,true,7,logPath);
    }

    public static void setDebugMode(boolean isDebug) {
        CastApp.setDebug(isDebug);
    }

    public static void setDeviceMac(String deviceMac) {
        CastApp.setsDeviceMac(deviceMac);
    }

    /**
     * 设置是否dump mirror视频
     */
    public static void setDumpMirrorVideo(boolean dumpMirrorVideo) {
        CastApp.setDumpMirrorVideo(dumpMirrorVideo);
    }
}
