/*
 * When ACTION_MY_PACKAGE_REPLACED arrives after this app is updated, opens the main activity route
 * through ARouter with service_type 0. Other actions are only logged. FLAG_ACTIVITY_NEW_TASK is
 * needed because a receiver's context is not an activity.
 */
package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;

public class PkgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("PkgReceiver", "Receive action:" + intent.getAction());
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            ARouter.getInstance().build("/main/MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withInt("service_type", 0)
                    .navigation();
        }
    }
}
