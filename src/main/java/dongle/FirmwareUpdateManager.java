package dongle;

import android.content.Context;
import android.os.RemoteException;

import com.evrebex.maxhub.update.dongle_update.VeldeNorManager;
import com.evrebex.maxhub.update.dongle_update.EventListener;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.dongle.logic.DongleUpdaterManager;

import app.veldenor.BaseUpdater;
import app.veldenor.UpdaterFactory;
import log.Logger;

import java.io.IOException;

/**
 * One per process. An updater is picked per inserted dongle by its type, and only the most recent
 * one is kept.
 */
public class FirmwareUpdateManager {

    private static FirmwareUpdateManager instance;
    private String cacheDir;
    private BaseUpdater updateHandler;
    private VeldeNorManager updateManager;

    private EventListener eventListener = new EventListener() {
        @Override
        public void onDongleInsert(String id, int type) {
            // Each insert replaces any previous updater. It gets the shared updateManager before
            // onDongleInsert so it can talk to the device.
            FirmwareUpdateManager.this.updateHandler = UpdaterFactory.create(type);
            Logger.debug("DonglePath",
                    "onTransmitterInsert create UpdatePolicy: " + FirmwareUpdateManager.this.updateHandler.getClass());
            FirmwareUpdateManager.this.updateHandler.setManager(FirmwareUpdateManager.this.updateManager);
            FirmwareUpdateManager.this.updateHandler.onDongleInsert(id, type);
        }

        @Override
        public void onDongleReady(String id, int type) throws RemoteException, IOException {
            Logger.debug("DonglePath", "onTransmitterReady--id: " + id + " type");
            // Ready events before any insert, or after a removal, are ignored.
            if (FirmwareUpdateManager.this.updateHandler != null) {
                FirmwareUpdateManager.this.updateHandler.onDongleReady(id);
            }
        }

        @Override
        public void onDongleRemoved(String id, int type) {
            Logger.debug("DonglePath", "onTransmitterEject--id: " + id + " type");
            if (FirmwareUpdateManager.this.updateHandler != null) {
                FirmwareUpdateManager.this.updateHandler.onDongleRemoved(id);
            }
            // Cleared after onDongleRemoved, so later events are no-ops until the next insert.
            FirmwareUpdateManager.this.updateHandler = null;
        }

        @Override
        public void onError(String id, com.evrebex.maxhub.update.dongle_update.Error error) {
            Logger.debug("DonglePath", "onTransmitterIllegal-s:" + id + " i: " + error.getCode());
            if (FirmwareUpdateManager.this.updateHandler != null) {
                // Error events are passed to the current updater with the error code.
                FirmwareUpdateManager.this.updateHandler.onDongleError(id, error.getCode());
            }
        }
    };

    private FirmwareUpdateManager(Context context) {
        Logger.debug("DonglePath", "FirmwareUpdateManager init");
        DongleUpdaterManager.INSTANCE.checkUpdate();
        this.updateManager = new VeldeNorManager(context);
        this.updateManager.setEventListener(this.eventListener);
        this.cacheDir = SystemUtil.getCacheDir();
        Logger.debug("DonglePath", "cache dir: " + this.cacheDir);
    }

    /**
     * The context is used only by the first call. Later calls return the existing instance and
     * ignore their argument.
     */
    public static FirmwareUpdateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FirmwareUpdateManager.class) {
                if (instance == null) {
                    instance = new FirmwareUpdateManager(context);
                }
            }
        }
        return instance;
    }

    public void release() {
        this.updateManager.release();
    }

    public void onApStarted() throws RemoteException, IOException {
        // Does nothing until a dongle has been inserted.
        if (this.updateHandler != null) {
            this.updateHandler.onApStarted();
        }
    }
}
