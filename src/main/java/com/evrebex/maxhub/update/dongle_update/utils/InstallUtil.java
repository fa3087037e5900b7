/*
 * Installs an APK through the platform PackageInstaller and checks whether packages or activities
 * are present. installApkInP creates a full-install session sized to the file and copies the file
 * into it with copyApkFile. It commits the session with install only if that copy succeeded. The
 * install outcome goes to a broadcast PendingIntent aimed at the given receiver class.
 * IOExceptions are printed and swallowed, so installApkInP gives its caller no error signal.
 */
package com.evrebex.maxhub.update.dongle_update.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class InstallUtil {
    /**
     * Opens the session by id and streams the file into it under the name app.apk in 64 KiB
     * chunks. The declared length is file.length(), the same size set on the session params. It
     * returns true only after every chunk is written and fsync returns; any IOException leaves the
     * result false.
     */
    private static boolean copyApkFile(PackageInstaller installer, int sessionId, String path) {
        boolean copySuccess = false;
        final File file = new File(path);
        try (final PackageInstaller.Session session = installer.openSession(sessionId);
             final OutputStream out = session.openWrite("app.apk", 0, file.length());
             final FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[65536];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The data is flushed before copySuccess is set, so a true result means the bytes
            // reached the session's storage.
            session.fsync(out);
            copySuccess = true;
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copySuccess;
    }

    /**
     * Opens the same session again by id and commits it. The result is delivered asynchronously to
     * the receiver class, not returned here. The session handle is closed in finally, whether
     * commit succeeded or threw.
     */
    private static void install(Context context, PackageInstaller installer, int sessionId, Class<?> clz) {
        PackageInstaller.Session session = null;
        try {
            session = installer.openSession(sessionId);

            // Create an install status receiver.
            Intent intent = new Intent(context, clz);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    1009,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            IntentSender statusReceiver = pendingIntent.getIntentSender();

            // Commit the session; the result is delivered to the status receiver.
            session.commit(statusReceiver);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    public static void installApkInP(Context context, String apkPath, Class<?> clz) {
        final File file = new File(apkPath);
        final PackageManager pm = context.getPackageManager();
        final PackageInstaller packageInstaller = pm.getPackageInstaller();
        final PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setSize(file.length());

        // -1 marks a failed createSession, in which case neither copying nor committing happens.
        int sessionId = -1;
        try {
            sessionId = packageInstaller.createSession(params);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (sessionId != -1) {
            if (copyApkFile(packageInstaller, sessionId, apkPath)) {
                install(context, packageInstaller, sessionId, clz);
            }
        }
    }

    /**
     * Returns false only when getPackageInfo throws NameNotFoundException; any other outcome
     * counts as installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /*
    * judge whether the app(activity) is installed, judged by className and packageName
      */
    public static boolean isActivityAvailable(Context context, String packageName, String className) {
        // Any exception from building or resolving the intent yields false, the same as an
        // activity that does not resolve.
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            final PackageManager packageManager = context.getPackageManager();
            if (null != packageManager.resolveActivity(intent, 0)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * judge whether the application is installed
     */
    public static boolean isApplicationAvailable(Context context, String packageName) {
        // Linear scan of every installed package with an exact name comparison. A null list gives
        // false, and a null packageName throws on the first comparison.
        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> infoList = pm.getInstalledPackages(0);
        if (null != infoList) {
            for (int i = 0; i < infoList.size(); i++) {
                if (packageName.equals(infoList.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
