/*
 * Callbacks for dongle events, each keyed by dongle ID and type; only onDongleReady may throw
 * RemoteException or IOException back to its caller.
 */
package com.evrebex.maxhub.update.dongle_update;

import android.os.RemoteException;

import java.io.IOException;

public interface EventListener {

    void onDongleInsert(String dongleID, int dongleType);

    void onDongleRemoved(String dongleID, int dongleType);

    void onError(String dongleID, Error error);

    void onDongleReady(String dongleID, int dongleType) throws RemoteException, IOException;
}
