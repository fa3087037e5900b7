package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

public interface ContextReceiver {
    /**
     * IApp.createMasteringTipAction returns this type. attach gives it a Context.
     */
    void attach(Context context);
}
