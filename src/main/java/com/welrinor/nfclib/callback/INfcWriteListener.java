package com.welrinor.nfclib.callback;

import nfc.callback.NfcCallback;

/**
 * Told how an NFC tag write goes.
 */
public interface INfcWriteListener extends NfcCallback {
    void onSuccess();
}
