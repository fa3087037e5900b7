package socket;

import com.renvivex.obvara.server.module.base.api.VideoEncoder2;

/**
 * Extends VideoEncoder2.Callback2, so it can be registered with a VideoEncoder2 (the screen
 * recorder's encoded frames).
 */
public interface FlushableServer extends VideoEncoder2.Callback2 {
    void addSocketAddressListener(CompletionListener completionListener);

    void forceFlush(String clientId);

    int getPort();

    void removeSocketAddressListener(CompletionListener completionListener);

    void start();

    void stop();
}
