/*
 * Listens for the service's start broadcast and calls each StartListener when it arrives. The
 * listener list is static, so listeners added through addListener are shared by every monitor.
 */
package com.obvenia.udi.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UdiStartMonitor extends BroadcastReceiver {
    /**
     * Copy-on-write, so onReceive walks a snapshot, and adding or removing listeners during a
     * dispatch does not disturb the loop in progress.
     */
    private final static List listeners = new CopyOnWriteArrayList();
    UdiStartMonitor(Context context){
        IntentFilter filter = new IntentFilter("com.obvenia.udi.server.START");
        // From API 34 registerReceiver takes an export flag; here the receiver is marked exported
        // so broadcasts from other apps reach it.
        if (Build.VERSION.SDK_INT >= 34) {
            context.getApplicationContext().registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(this, filter);
        }
    }
    public static void addListener(StartListener listener){
        listeners.add(listener);
    }
    public static void removeListener(StartListener listener){
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for(StartListener listener: (List<StartListener>) listeners){
            listener.onStart();
        }
    }

    public interface StartListener{
        void onStart();
    }
}
