/*
 * Static factories that return audio, screen and touch mirror sessions as Lifecycle2 objects, each
 * delegating to its session class's create method.
 */
package app.session;

import app.mirror.MirrorAudioSession;
import app.mirror.MirrorScreenSession;
import app.mirror.TouchSession;
import app.model.Lifecycle2;
import app.model.SessionCallback;

import android.content.Context;

import com.renvivex.obvara.server.module.dongle.maxhub.crcp.touch.TouchRequest;

/**
 * Description: 设备请求会话创建
 */
public abstract class RequestHelper {
    
    public static Lifecycle2 createAudioSession(SessionCallback callback) {
        return MirrorAudioSession.create(callback);
    }

    public static Lifecycle2 createScreenSession(Context context, SessionCallback callback) {
        return MirrorScreenSession.create(context, callback);
    }

    public static Lifecycle2 createTouchSession(Context context, SessionCallback callback) {
        // The callback is cast to TouchRequest, so passing any other SessionCallback throws
        // ClassCastException.
        return TouchSession.create(context, (TouchRequest) callback);
    }

}
