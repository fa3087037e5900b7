/*
 * Holds process-wide static settings (application context, log directory, debug and dump flags,
 * device MAC) and a lazily created singleton that caches decrypted constants.
 * setApplicationContext must run before getInstance, getDatabaseFilePath or getFileDir. Until it
 * runs, getInstance returns null and the path methods dereference a null context. getConstant
 * checks the in-memory cache first. Only on a miss does it read the encrypted row from
 * CastDatabase, decrypt it with CryptoUtils, and store the result.
 */
package com.evrebex.libcast;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Keep;

import log.Logger;

import com.evrebex.libcast.data.CastDatabase;
import com.evrebex.libcast.utils.CryptoUtils;

import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.JdkLoggerFactory;

import java.io.File;

@Keep
public class CastApp {
    private static String sDeviceMac;
    private static boolean isDebug;
    private static Context sApplicationContext;
    private static String sCustomizeLogDir;
    private static boolean sIsDumpMirrorVideo;
    /**
     * Maps a key to its decrypted bytes and holds at most 10 entries. The least recently used
     * entry is evicted first, so an evicted key is read and decrypted again on its next request.
     */
    private LruCache<String, byte[]> mConstant;

    /**
     * Created on the first getInstance call after a context is set, then reused by every later
     * call.
     */
    private static CastApp mInstance;

    private CastApp() {
        mConstant = new LruCache<>(10);
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public static String getCustomizeLogDir() {
        return sCustomizeLogDir;
    }

    public static String getDatabaseFileName() {
        return "data.db";
    }

    public static String getDatabaseFilePath() {
        // For a package named p this yields "data/data/p/databases/data.db", a relative path built
        // from the stored context.
        return "data/data/" + sApplicationContext.getPackageName() + "/databases/" + getDatabaseFileName();
    }

    /**
     * Picks the first usable directory in order: the custom log directory if non-empty, then the
     * external files subdirectory "file", then the internal cache directory as the fallback when
     * external storage returns null.
     */
    public static String getFileDir() {
        String cir = "";
        if (!TextUtils.isEmpty(sCustomizeLogDir)) {
            cir = sCustomizeLogDir;
        } else {
            File file = sApplicationContext.getExternalFilesDir("file");
            if (file != null) {
                cir = file.getPath();
            } else {
                cir = sApplicationContext.getCacheDir().getPath();
            }
        }
        return cir;
    }

    public static CastApp getInstance() {
        // Without a context the singleton is never created, and callers get null rather than an
        // instance.
        if (sApplicationContext == null) {
            Logger.error("please set application context before get instance");
            return null;
        }
        if (mInstance == null) {
            mInstance = new CastApp();
        }
        return mInstance;
    }

    public static String getsDeviceMac() {
        return sDeviceMac;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isDumpMirrorVideo() {
        return sIsDumpMirrorVideo;
    }

    /**
     * 支持setApplicationContext
     *
     * @param context application context
     */
    public static void setApplicationContext(Context context) {
        // Replacing an already-set, different context only logs a warning; the new value still
        // wins if it passes the check below.
        if (sApplicationContext != null
                && !sApplicationContext.equals(context)) {
            Logger.warn("application context has been set before, now will change it to newer");
        }
        // A non-Application context is rejected and leaves the stored context as it was, which is
        // null on a first call.
        if (context instanceof Application) {
            sApplicationContext = context;
        } else {
            Logger.error("Cast App library only accept application context for safe");
        }
        //开启netty的log日志
        InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE);
    }

    public static void setCustomizeLogDir(String dir) {
        sCustomizeLogDir = dir;
    }

    public static void setDebug(boolean isDebug) {
        CastApp.isDebug = isDebug;
    }

    public static void setDumpMirrorVideo(boolean isDumpMirrorVideo) {
        Logger.info("isDumpMirrorVideo: " + isDumpMirrorVideo);
        CastApp.sIsDumpMirrorVideo = isDumpMirrorVideo;
    }

    public static void setsDeviceMac(String sDeviceMac) {
        CastApp.sDeviceMac = sDeviceMac;
    }

    public byte[] getConstant(String key) {
        byte[] result = mConstant.get(key);
        // On a cache miss the database row's data is decrypted once, and the plaintext is cached
        // under the same key.
        if (result == null) {
            byte[] constant = CastDatabase.getInstance().getConstantDao().getConstant(key).data;
            result = CryptoUtils.decrypt(constant);
            mConstant.put(key, result);
        }
        return result;
    }
}
