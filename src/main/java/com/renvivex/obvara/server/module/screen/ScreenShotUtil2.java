/*
 * Produces one screenshot Bitmap as a deferred RxJava Observable, choosing by board type between a
 * direct SDK capture and a saved-file snapshot. The SDK path calls either the Amlogic capture at
 * the size from ScreenSize or ScreenShotHelper.screenshot, and emits the bitmap or an error on
 * null. The file path asks ScreenShotHelper to save snapshot.jpg under the mark directory and
 * emits the path from its callback. On Android 11 and later it copies that file into the app image
 * directory through daemon shell commands, then decodes it. Nothing runs until subscription, and
 * callers choose the schedulers.
 */
package com.renvivex.obvara.server.module.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.zenvarel.app.ScreenControlManager;
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.sdk.ScreenShotHelper;

import app.AppContext;
import log.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import sysutil.SdkUtils;
import app.mark.ImageUtil;
import app.mark.ScreenSize;

import java.io.File;

/**
 * 屏幕截图工具
 *
 */
public abstract class ScreenShotUtil2 {
    private static final String TAG = "ScreenShotUtil";

    /**
     *  获取屏幕截图
     * @param context 上下文
     * @return 含截图Bitmap的Observable
     */
    public static Observable<Bitmap> captureScreenshot(Context context){
        // V982 and RK3588 boards use SDK capture; every other board goes through the saved-file
        // snapshot.
        if(BoardTypeUtils.isV982() || BoardTypeUtils.isRk3588()){
            return captureSdkScreenshot(context);
        }else{
            return captureSnapshotFile();
        }
    }

    /**
     * 使用SDK截屏
     * @param context 上下文
     * @return 含截图Bitmap的Observable
     */
    public static Observable<Bitmap> captureSdkScreenshot(Context context) {
         // create defers the capture until subscription, so it runs on whatever scheduler the
         // subscriber picks.
         return  Observable.create(emitter->emitScreenshot(context, emitter));
    }

    /**
     * 读硬件截图文件
     * @return 含截图Bitmap的Observable
     */
    public static Observable<Bitmap> captureSnapshotFile() {
        // The casts are needed because the emitter is raw-typed; a failed copy passes the original
        // path on unchanged, so decodeBitmap is always given a path.
        return  Observable.create(ScreenShotUtil2::requestSnapshotPath)
                .map(path->copyToPrivateDir((String)path))
                .map(path-> ImageUtil.decodeBitmap((String) path));
    }

    private static void emitScreenshot(Context context, ObservableEmitter emitter) {
        Bitmap bitmap;
        // V982 is also listed here, so on that board captureScreenshot always ends up in the
        // Amlogic branch, using the width and height from ScreenSize.
        if (SdkUtils.isZenvarelOrAmlogic() || BoardTypeUtils.isV972()|| BoardTypeUtils.isV982()) {
            Point point = ScreenSize.getInstance().getScreenSize();
            bitmap = ScreenControlManager.captureAmlogic(context, point.x, point.y, 2);
        } else {
            bitmap = ScreenShotHelper.instance.screenshot(context);
        }
        Logger.i(TAG, "SDKMediaHelper.I.screenShot() result: " + bitmap);
        // A null result becomes onError, because RxJava rejects a null item in onNext and
        // subscribers then take the error path.
        if (bitmap == null) {
            emitter.onError(new Throwable("Bitmap was null"));
        } else {
            emitter.onNext(bitmap);
            emitter.onComplete();
        }
    }

    private static void emitPath(ObservableEmitter emitter, String path) {
        Logger.i(TAG, "onMarkStart path:" + path);
        // TextUtils.isEmpty treats both null and "" as failure, so only a non-empty path reaches
        // onNext.
        if (TextUtils.isEmpty(path)) {
            emitter.onError(new Throwable("Path was empty"));
        } else {
            emitter.onNext(path);
            emitter.onComplete();
        }
    }

    private static void requestSnapshotPath(ObservableEmitter emitter) {
        ScreenShotHelper helper = new ScreenShotHelper();
        String markDir;
        // From Android 11 (R) the snapshot goes under the Downloads directory plus markDir; the
        // file name is appended to markDir with no separator added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            markDir = Environment.DIRECTORY_DOWNLOADS + File.separator + SystemUtil.markDir;
        } else {
            markDir = SystemUtil.markDir;
        }
        // The stream emits only when the helper's callback fires, so a subscriber that needs a
        // bound must apply its own timeout, as SdkScreenRecorder does with 10 seconds.
        helper.saveSnapshot(markDir + "snapshot.jpg", path -> emitPath(emitter, (String) path));
    }

    /**
     * Copies only on Android 11 and later; newPath is returned only when both cp and chmod report
     * result 0, otherwise the original path is returned even if the cp step itself succeeded.
     */
    private static String copyToPrivateDir(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SystemUtil.ensureDir(SystemUtil.getImgDir());
            String newPath = SystemUtil.getImgDir() + File.separator+"snapshot.jpg";
            String cpCmd = "cp " + path + " " + newPath;
            CmdResult cpResult = AppContext.getDaemonService().executeShellCommand(cpCmd);
            if (cpResult != null && cpResult.getResult() == 0) {
                Logger.i(TAG, "copy file to private dir success");
                // Mode 660 grants read and write to owner and group only, with no access for
                // others.
                cpCmd = "chmod 660 " + newPath;
                cpResult = AppContext.getDaemonService().executeShellCommand(cpCmd);
                if (cpResult != null && cpResult.getResult() == 0) {
                    Logger.i(TAG, "chmod success");
                    return newPath;
                }
            }
        }
        return path;
    }
}
