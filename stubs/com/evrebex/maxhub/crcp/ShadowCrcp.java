package com.evrebex.maxhub.crcp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Robolectric shadow of the CRCP engine's endpoint (natives of libcrcp_bundle.so): each Crcp gets
 * its own {@link CrcpStandIn}, which listens and serves the services added to it.
 */
@Implements(Crcp.class)
public class ShadowCrcp {
    private final CrcpStandIn engine = new CrcpStandIn();

    /** The stand-in engine of a Crcp, for its services' shadows. */
    public static CrcpStandIn engine(Crcp crcp) {
        return ((ShadowCrcp) Shadow.extract(crcp)).engine;
    }

    @Implementation
    protected long createNativeInstance(String name) {
        return CrcpStandIn.newHandle();
    }

    @Implementation
    protected void releaseNativeInstance() {
        engine.release();
    }

    @Implementation
    protected void addServiceToNative(Service service) {
        engine.addService(service);
    }

    @Implementation
    protected boolean listen(AcceptCallback callback) {
        return engine.listen(CrcpStandIn.DEFAULT_PORT, callback);
    }

    @Implementation
    protected int getListenPort() {
        return engine.getListenPort();
    }

    @Implementation
    protected void setListener(ICrcpListener listener) {
        engine.setListener(listener);
    }
}
