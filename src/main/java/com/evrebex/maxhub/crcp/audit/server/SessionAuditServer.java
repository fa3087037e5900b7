/*
 * Java handle for a native session-audit server created from a Crcp. Callers report share start
 * and stop with a reason string, ask isAllowed for a boolean decision, and register an
 * IAuditServerListener.
 */
package com.evrebex.maxhub.crcp.audit.server;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class SessionAuditServer extends Service {
    public static native String getServiceId();

    public SessionAuditServer(Crcp crcp) {
        super(crcp);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        // args[0] must be the Crcp given to the constructor, or the cast throws.
        return createNativeInstance((Crcp)args[0]);
    }

    @Override
    public String getId() {
        return getServiceId();
    }

    @Override
    protected native void releaseNativeInstance();
    
    public native void setListener(IAuditServerListener listener);
    public native void onShareStarted(String reason);
    public native void onShareStopped(String reason);
    public native boolean isAllowed(String reason);
    
    protected native long createNativeInstance(Crcp crcp);
}
