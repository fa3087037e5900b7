package com.evrebex.maxhub.crcp.audit.server;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.evrebex.maxhub.crcp.ShadowCrcp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of the CRCP engine's session audit server (natives of libcrcp_bundle.so):
 * keeps the app's listener for {@link CrcpStandIn}, answers whether a session may share (no other
 * sender holds the audit lock) and tells the senders when a share starts or stops.
 */
@Implements(SessionAuditServer.class)
public class ShadowSessionAuditServer {
    private CrcpStandIn engine;
    private volatile IAuditServerListener listener;

    @Implementation
    protected static String getServiceId() {
        return "session-audit";
    }

    @Implementation
    protected long createNativeInstance(Crcp crcp) {
        engine = ShadowCrcp.engine(crcp);
        return CrcpStandIn.newHandle();
    }

    @Implementation
    protected void setListener(IAuditServerListener listener) {
        this.listener = listener;
    }

    public IAuditServerListener listener() {
        return listener;
    }

    @Implementation
    protected boolean isAllowed(String reason) {
        return engine.isAllowed(reason);
    }

    @Implementation
    protected void onShareStarted(String reason) {
        engine.notifyShare("started", reason);
    }

    @Implementation
    protected void onShareStopped(String reason) {
        engine.notifyShare("stopped", reason);
    }
}
