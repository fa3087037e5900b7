package socket;

import com.renvivex.obvara.server.module.base.api.VideoEncoder;

/**
 * Extends VideoEncoder.Callback, so it can be registered with a VideoEncoder.
 */
public interface FlushableServer extends VideoEncoder.Callback {
    void addSocketAddressListener(CompletionListener completionListener);

    void forceFlush(String clientId);

    int getPort();

    void removeSocketAddressListener(CompletionListener completionListener);

    void start();

    void stop();
}
