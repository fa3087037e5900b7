/*
 * Runnable that passes a possibly null NfcBean to the callback's onNfcBean when run.
 */
package com.welrinor.nfclib.impl

import com.welrinor.nfclib.bean.NfcBean
import nfc.callback.NfcResultCallback

internal class ReadBeanRunnable(private val listener: NfcResultCallback, private val bean: NfcBean?): Runnable {
    override fun run() {
        listener.onNfcBean(bean)
    }
}
