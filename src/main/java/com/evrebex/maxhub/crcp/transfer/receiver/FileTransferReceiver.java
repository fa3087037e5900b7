/*
 * Receives files from a remote sender through native code tied to a Crcp instance. Callers set a
 * listener and a save directory. They then accept or cancel an incoming transfer, naming it by its
 * transaction id and a list of paths.
 */
package com.evrebex.maxhub.crcp.transfer.receiver;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class FileTransferReceiver extends Service {

    public FileTransferReceiver(Crcp crcp) {
        super(crcp);
    }

    private native long createNativeInstance(Crcp crcp);

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    public static native String getServiceId();

    @Override
    public String getId() {
        return getServiceId();
    }

    public native void setListener(IFileTransferReceiverListener listener);

    public native void setSaveDir(String dir);

    public native void accept(String transaction, String[] paths);

    public native void cancel(String transaction, String[] paths);
}
