package com.evrebex.maxhub.update.dongle_update;

import android.os.RemoteException;

import java.io.IOException;

/**
 * Receives progress and the outcome of VeldeNorApi.asyncUpdate. Only onSuccess may throw
 * checked exceptions.
 */
public interface UpdateListener {
    void onSuccess() throws RemoteException, IOException;

    void onFailed(Error error);

    void onProgress(int progress);
}
