/*
 * Calls onStarted on the listener given to setNoteStateListener for every delivered broadcast,
 * without checking the action. The filter chosen by whoever registers the receiver decides what
 * arrives, and a null listener drops every delivery.
 */
package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoteBroadcastReceiver extends BroadcastReceiver {
    private NoteStateListener listener;

    public interface NoteStateListener {
        void onStarted();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onStarted();
        }
    }

    public void setNoteStateListener(NoteStateListener listener) {
        this.listener = listener;
    }
}
