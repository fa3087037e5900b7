package app.veldenor;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.evrebex.maxhub.update.dongle_update.VeldeNorManager;

import java.io.IOException;

import log.Logger;
import version.VersionChecker;

/**
 * Base for dongle updaters. The factory sets the version checker, but a manager only arrives
 * through setManager.
 */
public abstract class BaseUpdater {
    private static final String TAG = "b";
    protected VersionChecker callback;
    protected VeldeNorManager manager;
    /**
     * Bound to the main looper, so runnables handed to post run on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected static void log(String message) {
        Logger.i(TAG, message);
    }

    public abstract void checkVersion() throws RemoteException, IOException;

    public abstract void startUpdate(String path, int type);

    public abstract void sendFile(String path, int cmd);

    public abstract void queryStatus(String version) throws RemoteException, IOException;


    public abstract void reboot(String version);

    protected void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void setManager(VeldeNorManager manager) {
        this.manager = manager;
    }

    public void setCallback(VersionChecker callback) {
        this.callback = callback;
    }
}
