/*
 * Receives decoded media payloads and a notice when the stream closes.
 */
package socket;

import com.renvivex.libmediacodec.model.AbsPayload;

public interface PayloadListener {
    void onClosed();

    void onPayload(AbsPayload payload);
}
