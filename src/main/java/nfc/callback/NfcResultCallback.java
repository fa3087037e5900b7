/*
 * Adds delivery of an NfcBean and a ScreenNfcInfo to the start, log and failure events of
 * NfcCallback.
 */
package nfc.callback;

import com.welrinor.nfclib.bean.NfcBean;

import nfc.info.ScreenNfcInfo;

public interface NfcResultCallback extends NfcCallback {

    void onNfcBean(NfcBean nfcBean);

    void onResult(ScreenNfcInfo screenNfcInfo);
}
