/*
 * Client side of code verification, with all work done in native code tied to a Crcp instance.
 * Each call names an operation. apply also takes a session id and returns a boolean, check submits
 * a code, abandon drops the operation, and getLength returns an int for it.
 */
package com.evrebex.maxhub.crcp.verify.client;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class CodeVerifyClient extends Service {
    public CodeVerifyClient(Crcp crcp) {
        super(crcp);
    }

    private native long createNativeInstance(Crcp crcp);

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(IVerifyClientListener listener);

    public static native String getServiceId();

    @Override
    public String getId() {
        return getServiceId();
    }

    public native boolean apply(String operation, String sessionId);

    public native void check(String operation, String code);

    public native void abandon(String operation);

    public native int getLength(String operation);
}
