package com.welrinor.nfclib.impl;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.AppContextHolder;
import nfc.NfcWriter;
import nfc.callback.Releasable;

/**
 * The ground an NFC tag reader/writer stands on: a worker pool for tag I/O, the main-thread
 * handler its callbacks are posted on, and the NfcWriter that does the NDEF work.
 */
public abstract class AbsNfcDelegate implements Releasable {
    protected ExecutorService executor = Executors.newFixedThreadPool(2);
    protected final Handler handle = new Handler(Looper.getMainLooper());
    protected final NfcWriter ndefDelegate = new NfcWriter();

    /** Whether the panel has an NFC adapter. */
    protected boolean isSupportNfc() {
        Context context = AppContextHolder.getContext();
        return context != null && NfcAdapter.getDefaultAdapter(context) != null;
    }

    /** Whether the intent carries a discovered tag. */
    protected boolean isIntentSupportNfc(Intent intent) {
        return intent != null && intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) != null;
    }

    @Override
    public void release() {
        executor.shutdown();
    }
}
