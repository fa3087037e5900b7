package com.evrebex.maxhub.crcp.input.client;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.evrebex.maxhub.crcp.ShadowCrcp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Robolectric shadow of the CRCP engine's remote touch client (natives of libcrcp_bundle.so):
 * keeps the app's listener for {@link CrcpStandIn}, which tells it when a sender takes or ends
 * touch, and gives out encoders that write the panel's input to the sender.
 */
@Implements(RemoteTouchClient.class)
public class ShadowRemoteTouchClient {
    private CrcpStandIn engine;
    private volatile ITouchClientListener listener;

    @Implementation
    protected static String getServiceId() {
        return "remote-touch";
    }

    @Implementation
    protected long createNativeInstance(Crcp crcp) {
        engine = ShadowCrcp.engine(crcp);
        return CrcpStandIn.newHandle();
    }

    @Implementation
    protected void setListener(ITouchClientListener listener) {
        this.listener = listener;
    }

    public ITouchClientListener listener() {
        return listener;
    }

    @Implementation
    protected void stop(String sessionId) {
        CrcpStandIn.Session session = engine.session(sessionId);
        if (session != null) {
            session.send("touch-stop");
            session.touch(false, false);
        }
    }

    @Implementation
    protected TouchEncoder getEncoder(String sessionId) {
        TouchEncoder encoder = new TouchEncoder(CrcpStandIn.newHandle());
        ((ShadowTouchEncoder) Shadow.extract(encoder)).writeTo(engine.session(sessionId));
        return encoder;
    }
}
