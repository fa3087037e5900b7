/*
 * Sends files to a remote receiver through native code, optionally reading them through a
 * caller-supplied IFileReaderFactory. createNativeInstance reads its arguments as a Crcp and an
 * optional factory, and passes null when no factory is given. sendFiles and cancel then act on a
 * transaction id and a list of paths.
 */
package com.evrebex.maxhub.crcp.transfer.sender;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class FileTransferSender extends Service {
    public FileTransferSender(Crcp crcp) {
        super(crcp);
    }

    public FileTransferSender(Crcp crcp, IFileReaderFactory factory) {
        super(crcp, factory);
    }

    private native long createNativeInstance(Crcp crcp, IFileReaderFactory factory);

    @Override
    protected long createNativeInstance(Object... args) {
        // A single argument means no factory, so null is passed to native code.
        if (args.length == 1) {
            return createNativeInstance((Crcp) args[0], null);
        } else {
            Object obj = args[1];
            // A second argument that is null is passed through to native code as no factory.
            if (obj != null && !(obj instanceof IFileReaderFactory)) {
                throw new IllegalArgumentException("factory must be instanceof IVideoSourceFactory of null");
            }
            return createNativeInstance((Crcp) args[0], (IFileReaderFactory) args[1]);
        }
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(IFileTransferSenderListener listener);

    public static native String getServiceId();

    @Override
    public String getId() {
        return getServiceId();
    }

    public native void sendFiles(String transaction, String[] paths);

    public native void cancel(String transaction, String[] paths);
}
