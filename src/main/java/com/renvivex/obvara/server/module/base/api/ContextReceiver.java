package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

public interface ContextReceiver {
    /**
     * IApp.getUpdateInstaller returns this type. install installs the update from the Context.
     */
    void install(Context context);
}
