package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

import com.renvivex.obvara.protocol.connect.ConnectRequest;

public interface ConnectInterceptor {
    /**
     * Called for each connection request. Returning false rejects it, and onRejected carries the
     * reason text.
     */
    boolean shouldAccept(ConnectRequest request);

    void onRejected(String reason);

    boolean checkPermission(Context context);

    String getRemoteName();
}
