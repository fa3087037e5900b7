/*
 * Server side of code verification, configured and queried through native code tied to a Crcp
 * instance. Callers set which operations count as risky, plus the valid time in milliseconds, the
 * length and the timeout. They ask whether an operation is allowed for a session id, and a
 * listener is registered for native callbacks.
 */
package com.evrebex.maxhub.crcp.verify.server;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class CodeVerifyServer extends Service {
    public CodeVerifyServer(Crcp crcp) {
        super(crcp);
    }

    private native long createNativeInstance(Crcp crcp);

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(IVerifyServerListener listener);

    public static native String getServiceId();

    @Override
    public String getId() {
        return getServiceId();
    }

    public native void changeRiskyOperations(String[] operations);

    public native void changeValidTime(int ms);

    public native void changeLength(int length);

    public native void changeTimeout(int timeout);

    public native boolean isOperationAllowed(String operation, String sessionId);
}
