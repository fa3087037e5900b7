/*
 * Reports one result: sender device name, error code and message, plus a callback for success or
 * failure.
 */
package com.evrebex.miracastsdk;

public interface SelvirelListener {
    interface StateCallback {
        void onSuccess();

        void onFailure();
    }

    void onResult(StateCallback callback, String senderDeviceName, int errorCode, String errorMsg);
}
