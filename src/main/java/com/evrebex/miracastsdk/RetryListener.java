/*
 * Wraps a Wi-Fi P2P manager action so that a failure is logged with a readable reason and the
 * action is re-run on the main thread after a delay. Subclasses supply retry(). The failure count
 * is kept in this instance, so the retry limit is tracked per listener.
 */
package com.evrebex.miracastsdk;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import log.Logger;

abstract class RetryListener implements WifiP2pManager.ActionListener {

    private String action;
    /**
     * Only ever incremented, even on success, so the three-retry limit covers the listener's whole
     * life.
     */
    private int failureCount = 0;
    private Handler handler = new Handler(Looper.getMainLooper());

    public RetryListener(String action) {
        this.action = action;
    }

    abstract void retry();

    @Override
    public void onFailure(int reasonCode) {
        // Codes other than the three named ones leave the reason empty in the log.
        String reason = "";
        switch (reasonCode) {
            case WifiP2pManager.ERROR:
                reason = "ERROR";
                break;
            case WifiP2pManager.P2P_UNSUPPORTED:
                reason = "P2P_UNSUPPORTED";
                break;
            case WifiP2pManager.BUSY:
                reason = "BUSY";
                break;
        }
        Logger.error("RetryListener", "onFailure action: " + action + " reason:" + reason);

        // Post-increment: failures 1, 2 and 3 see 0, 1 and 2, so each schedules a retry one second
        // later. The fourth and any later failure only log.
        if (failureCount++ < 3) {
            handler.postDelayed(this::retry, 1000);
        }

    }

    @Override
    public void onSuccess() {
        Logger.info("RetryListener", "onSuccess:" + action);
    }
}
