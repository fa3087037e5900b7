package app.handlers;

import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;

import log.Logger;

/**
 * The device auth namespace. A sender's challenge is answered with the day's device signature and
 * certificate chain from the library's database (AuthInfoCache); those are the library's own
 * protected data, which this receiver does not hold, so the challenge is left unanswered and the
 * sender's device check fails.
 */
public class AuthHandler extends ProtocolHandler {
    private static final String TAG = "CastAuthHandler";

    @Override
    public void handleMessageWrapper(CastMessageWrapper message) {
        Logger.warn(TAG, "device auth challenge from " + message.getMessage().getSourceId()
                + " left unanswered: no device credentials");
        super.handleMessageWrapper(message);
    }
}
