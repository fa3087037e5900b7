/*
 * Runs a short-lived screen that opens a content picker for any openable file, turns the picker's
 * result into events on the shared EventBus, and then closes. onCreate hides the navigation bar
 * and starts the picker right away. onActivityResult handles request code 1. For a result it posts
 * a home-view enable event at once, followed 300 ms later by either a file-success or a cancel
 * NameAction. The activity finishes in every result path, so it does not stay on screen after the
 * picker returns.
 */
package com.renvivex.obvara.server.module.device;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.NameAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.PackageUtil;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import log.Logger;

import navigation.ActivityHelper;

import action.EventBus;

/**
 * 用于打开文件选择器的Activity，在这里处理返回的文件选择结果，并将结果反馈给调用者
 */

public class FileChooseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper helper = SystemUtil.hideNavigationBarDelayed(this);
        if (helper != null) {
            helper.hide();
        }
        startFileChooser();
    }

    private void startFileChooser() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 这里默认指定文件选择器为easifinder
        if (PackageUtil.isPackageInstalled(this, "com.renvivex.easifinder")) {
            // If the preferred package is installed, the intent is sent straight to it; otherwise
            // the system resolves the action among all matching pickers.
            intent.setPackage("com.renvivex.easifinder");
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("FILE_SHARE", "onActivityResult===resultCode: "
                + resultCode + " requestCode: " + requestCode);
        // success
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            if (uri != null) {
                //通知HomeView去设置状态。
                notifyHomeViewState();
                Logger.info("FILE_SHARE", "get file succeed uri: " + uri.toString());
                NameAction action = new NameAction("FileShareAction.file_get_succeed");
                // getStringExtra returns null if the picker set no "path" extra, so the action's
                // name can be null while the Uri is set.
                action.setName(data.getStringExtra("path"));
                action.setObj(uri);
                // The home-view event was posted without delay just above, so it reaches the bus
                // 300 ms before this file action.
                EventBus.getInstance().postDelayed(action,300);
            } else {
                Logger.info("FILE_SHARE", "abandon choose file, just finish this activity");
            }
        } else if (resultCode == RESULT_CANCELED) { // cancelled to select file
            //通知HomeView去设置状态。
            notifyHomeViewState();
            NameAction action = new NameAction("FileShareAction.file_choose_cancel");
            EventBus.getInstance().postDelayed(action,300);
        }
        finish();
    }

    /**
     * 通知HomeView去使能状态。
     */
    private void notifyHomeViewState() {
        BaseAction action = new ScreenSettingAction("action_change_home_view_state");
        action.setObj(true);
        // Posted immediately rather than delayed, so listeners see the home-view state change
        // before the delayed success or cancel action.
        EventBus.getInstance().post(action);
    }
}
