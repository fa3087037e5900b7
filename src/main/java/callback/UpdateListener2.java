package callback;

import com.renvivex.libmyousdk.model.IUpdateInfo;

/**
 * An update check's result: 0 no update, 1 update available (info set), 2 request failed, 3 no
 * network.
 */
public interface UpdateListener2 {
    void onUpdateResult(int result, IUpdateInfo info);
}
