/*
 * Asks the user to allow installs from unknown sources for this package and, once that permission
 * is confirmed, installs the APK that UpdateManager downloaded, then closes.
 */
package com.renvivex.obvara.server.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

import log.Logger;

import update.UpdateManager;

public class InstallActivity extends Activity {

    /**
     * Below Android 11 the settings screen is started for a result (code 100), so onActivityResult
     * can check the permission and install. From Android 11 on it only opens the settings screen
     * and finishes at once, with no install step.
     */
    private void requestInstallPermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        if (sdkVersion < Build.VERSION_CODES.R) {
            startActivityForResult(intent, 100);
        } else {
            startActivity(intent );
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("InstallActivity", "onActivityResult:" + requestCode + " resultCode:" + resultCode);
        // Any other request code, or a denied permission, just finishes without installing.
        if (requestCode == 100) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            Logger.info("InstallActivity", "onActivityResult hasInstallPermission:" + hasInstallPermission);
            if (hasInstallPermission) {
                SystemUtil.installApk(this, UpdateManager.getInstance().getDownloadedApkPath());
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestInstallPermission();
    }
}
