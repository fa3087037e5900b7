/*
 * Base type for dongle update policies. Subclasses implement the dongle and access-point
 * callbacks, read the injected VeldeNorManager and VersionChecker from protected fields, and use
 * post to run work on the main looper.
 */
package app.veldenor;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.evrebex.maxhub.update.dongle_update.VeldeNorManager;

import java.io.IOException;

import log.Logger;
import version.VersionChecker;

public abstract class BaseUpdater {
    private static final String TAG = "b";
    protected VersionChecker versionChecker;
    /**
     * Both fields are set only through the setters, so they stay null until the creator calls
     * them.
     */
    protected VeldeNorManager manager;
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected static void log(String message) {
        Logger.i(TAG, message);
    }

    public abstract void onApStarted() throws RemoteException, IOException;

    public abstract void onDongleError(String id, int errorCode);

    public abstract void onDongleInsert(String id, int type);

    public abstract void onDongleReady(String id) throws RemoteException, IOException;


    public abstract void onDongleRemoved(String id);

    protected void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void setManager(VeldeNorManager manager) {
        this.manager = manager;
    }

    public void setVersionChecker(VersionChecker versionChecker) {
        this.versionChecker = versionChecker;
    }
}
