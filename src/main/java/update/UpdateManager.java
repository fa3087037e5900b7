package update;

import android.content.Context;

import com.renvivex.obvara.server.module.base.api.ContextReceiver;

import log.Logger;

/**
 * The app's own OTA update: created at start, given the context the update dialogs show in, and
 * asked to check by the home view, the about page and the daily UpdateWork. The state is 0 idle,
 * 1 checking, 2 update found, 3 downloading, 4 downloaded.
 * The check itself runs through the OTA agent (app.myou), which is not built yet, so a check
 * request is kept as pending (state 1) until it is.
 */
public class UpdateManager implements ContextReceiver {
    private static final String TAG = "UpdateManager";
    private static final UpdateManager instance = new UpdateManager();

    private Context context;
    private volatile int state;

    public static UpdateManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    public int getState() {
        return state;
    }

    public void checkUpdate() {
        Logger.info(TAG, "checkUpdate state: " + state);
        if (state == 0) {
            state = 1;
        }
    }

    /** Called when the home view is back: a pending check is asked again. */
    public void resume() {
        if (state == 1) {
            checkUpdate();
        }
    }
}
