/*
 * Turns every broadcast it receives, whatever its action, into one fixed ScreenSettingAction
 * posted on the EventBus; the intent's action is only logged.
 */
package com.renvivex.obvara.server.module.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;

import action.EventBus;
import log.Logger;

public class PendingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("PendingReceiver", "onReceive:" + intent.getAction());
        EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_popup_main_activity"));
    }
}
