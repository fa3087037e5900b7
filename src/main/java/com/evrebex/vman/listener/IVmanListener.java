package com.evrebex.vman.listener;

import android.os.Parcel;

/**
 * Receives the middleware messages it lists.
 */
public interface IVmanListener {
    int[] getMessageList();

    void notifyMessage(int message, int wParam, int lParam, Parcel data);
}
