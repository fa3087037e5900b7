package nfc.callback;

import com.welrinor.nfclib.status.NfcErrorCode;

/**
 * Reports an NFC operation's progress; onStart and onLog default to doing nothing, so implementers
 * must supply only onFail.
 */
public interface NfcCallback {
    default void onStart() {

    }

    default void onLog(String log) {}


    void onFail(NfcErrorCode errorCode, String msg);
}
