package com.evrebex.rmi;

import androidx.annotation.Keep;

/**
 * UDP-based template for ISender interface. This class calls the native
 * APIs defined in libnative-sender.so for UDP based network communication.
 *
 *
 */
@Keep
public final class UdpSender implements ISender {
    static {
        System.loadLibrary("native-sender");
    }

    public UdpSender(String ip, int port) {
        init(ip, port);
    }

    private native void init(String ip, int port);
    private native void release();

    @Override
    public native void close();

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        release();
    }

    @Override
    public native void open();

    @Override
    public native boolean write(int major, int minor, int code);
}
