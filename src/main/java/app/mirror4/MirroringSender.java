/*
 * Fans encoded frames and errors out to every registered VideoEncoder2.Callback2, such as
 * CustomVideoEncoder instances.
 */
package app.mirror4;

import com.renvivex.obvara.server.module.base.api.CallbackDispatcher;
import com.renvivex.obvara.server.module.base.api.VideoEncoder2;

import log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MirroringSender implements CallbackDispatcher {

    /**
     * Copy-on-write, so callbacks can register or unregister from other threads while a frame is
     * being delivered. Each loop walks a snapshot.
     */
    private final List<VideoEncoder2.Callback2> callbacks = new CopyOnWriteArrayList<>();

    public MirroringSender() {

    }

    @Override
    public void onFrame(byte[] data, int length, long timestamp) {
        if (callbacks.isEmpty()) {
            return;
        }
        for(VideoEncoder2.Callback2 callback2 : callbacks) {
            // The incoming timestamp is replaced by the wall-clock time at delivery, and every
            // callback receives the same data array.
            callback2.onFrame(data, length, System.currentTimeMillis() );
        }
    }

    @Override
    public void unregisterCallback(VideoEncoder2.Callback2 callback2) {
        boolean result = callbacks.remove(callback2);
        Logger.log("MirroringSender", "Remove encode listener:" + callback2 + " result:" + result);
    }

    @Override
    public void registerCallback(VideoEncoder2.Callback2 callback2) {
        // Duplicates are allowed: a callback added twice receives each frame twice, and one remove
        // takes out one copy.
        boolean result = callbacks.add(callback2);
        Logger.log("MirroringSender", "Add encode listener:" + callback2 + " result:" + result);
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (callbacks.isEmpty()) {
            return;
        }
        for(VideoEncoder2.Callback2 callback2 : callbacks) {
            callback2.onError(errorCode, msg);
        }
    }
}
