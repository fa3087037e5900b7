/*
 * Java handle for a native session-audit client created from a Crcp alone. lock, unlock,
 * applyForShare and supportSessionAudit each take a share label and return a boolean from the
 * native side, and an IAuditClientListener is registered through setListener.
 */
package com.evrebex.maxhub.crcp.audit.client;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class SessionAuditClient extends Service {
    public static native String getServiceId();

    public SessionAuditClient(Crcp crcp) {
        super(crcp);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp)args[0]);
    }

    @Override
    public String getId() {
        return getServiceId();
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(IAuditClientListener listener);
    public native boolean lock(String shareLabel);
    public native boolean unlock(String shareLabel);
    public native boolean applyForShare(String shareLabel);
    public native boolean supportSessionAudit(String shareLabel);

    protected native long createNativeInstance(Crcp crcp);
}
