package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Static helpers that read this app's own package entry from PackageManager and copy it into a
 * plain AppInfo value.
 */
public abstract class AppInfoHelper {
    public static class AppInfo {
        private String appName;
        private String packageName;
        private int versionCode;
        private String versionName;
        private boolean system;
        private Drawable icon;
        private String path;

        /**
         * The parameter order is not the field order: package name comes first, and version name
         * comes before version code.
         */
        public AppInfo(String packageName,
                       String appName,
                       Drawable drawable,
                       String path,
                       String versionName,
                       int versionCode,
                       boolean isSystem) {
            setAppName(appName);
            setIcon(drawable);
            setPackageName(packageName);
            setPath(path);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystem(isSystem);
        }

        public Drawable getIcon() {
            return this.icon;
        }

        public String getAppName() {
            return this.appName;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public String getPath() {
            return this.path;
        }

        public int getVersionCode() {
            return this.versionCode;
        }

        public String getVersionName() {
            return this.versionName;
        }

        public boolean isSystem() {
            return this.system;
        }

        public void setIcon(Drawable drawable) {
            this.icon = drawable;
        }

        public void setAppName(String name) {
            this.appName = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSystem(boolean isSystem) {
            this.system = isSystem;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        public String toString() {
            return "{\n" +
                    "    pkg name: " + getPackageName() + "\n" +
                    "    app icon: " + getIcon() + "\n" +
                    "    app name: " + getAppName() + "\n" +
                    "    app path: " + getPath() + "\n" +
                    "    app v name: " + getVersionName() + "\n" +
                    "    app v code: " + getVersionCode() + "\n" +
                    "    is system: " + isSystem() +
                    "\n" +
                    "}";
        }
    }

    /**
     * Returns null if there is no PackageManager or if the app's own package cannot be found.
     */
    public static AppInfo getAppInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // Flags 0 request only the base PackageInfo, with no extra sections.
            return buildAppInfo(packageManager, packageManager.getPackageInfo(getPackageName(context), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Returns null for a null PackageInfo. A null applicationInfo still gives a result, with an
     * empty name and path, a null icon and system set to false.
     */
    private static AppInfo buildAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        if (packageInfo == null) {
            return null;
        }
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        String packageName = packageInfo.packageName;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null) {
            return new AppInfo(packageName, "", null, "", versionName, versionCode, false);
        }
        // loadLabel and loadIcon go back to PackageManager, so this branch is the costly one.
        String appName = applicationInfo.loadLabel(packageManager).toString();
        Drawable drawable = applicationInfo.loadIcon(packageManager);
        String sourceDir = applicationInfo.sourceDir;
        // Bit 0 of flags is ApplicationInfo.FLAG_SYSTEM, so any value with that bit set counts as
        // a system app.
        boolean isSystem = (applicationInfo.flags & 1) != 0;
        return new AppInfo(packageName, appName, drawable, sourceDir, versionName, versionCode, isSystem);
    }

    /**
     * Returns false when the package lookup fails. Unlike getAppInfo, this does not check whether
     * getPackageManager() returned null.
     */
    public static boolean isSystemApp(Context context) {
        try {
            return (context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).flags & 1) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
