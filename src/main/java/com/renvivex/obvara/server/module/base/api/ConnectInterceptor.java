package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

import com.renvivex.obvara.protocol.connect.ConnectRequest;

public interface ConnectInterceptor {
    /**
     * Called for each connection request. Returning false rejects it.
     */
    boolean shouldAccept(ConnectRequest request);

    void setLinkCode(String linkCode);

    boolean checkPermission(Context context);

    String getPinCode();
}
