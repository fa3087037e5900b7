package app.selvirel;

import android.content.Context;

import com.evrebex.miracastsdk.SelvirelManager;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.WifiUtil;

/**
 * Holds the one SelvirelManager (the Miracast sink) that SelvirelLogic starts and the cast
 * windows (SelvirelModule) use. init makes it once, with a slot per allowed Miracast window and
 * MICE as the system property persist.sys.selvirel_mice_support says.
 */
public final class ManagerHolder {
    private static final ManagerHolder INSTANCE = new ManagerHolder();

    private SelvirelManager selvirelManager;
    private boolean miceSupported;

    private ManagerHolder() {
    }

    public static ManagerHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (selvirelManager == null) {
            miceSupported = WifiUtil.isSelvirelMiceSupported();
            selvirelManager = new SelvirelManager(context, null, null,
                    AppConfig.maxSelvirelLimit, miceSupported);
        }
    }

    public boolean isMiceSupported() {
        return miceSupported;
    }

    public SelvirelManager getSelvirelManager() {
        return selvirelManager;
    }
}
