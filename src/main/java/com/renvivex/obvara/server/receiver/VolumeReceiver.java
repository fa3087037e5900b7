package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;

import action.EventBus;

/**
 * Registered by ScreenActivity for the system's volume change: tells the cast windows
 * ("ConfigLogic.action_volume_change"), which then report the new volume to their senders.
 */
public class VolumeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_volume_change"));
        }
    }
}
