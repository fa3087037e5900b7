/*
 * Exposes a lazily created singleton whose constructor loads the cast_receiver_android native
 * library. The native setCallback, startReceiver and stopReceiver methods can only be reached
 * after that load, through getInstance.
 */
package com.evrebex.libcast;

public class CastReceiver {

    private volatile static CastReceiver instance;

    private CastReceiver() {
        System.loadLibrary("cast_receiver_android");
    }

    public native final void setCallback(CastCallback callback);

    public native final void startReceiver(int audioSsrc, int videoSsrc, byte[] audioKey, byte[] audioIv, byte[] videoKey,
                                           byte[] videoIv, int udpPort);

    public native final void stopReceiver();

    public static CastReceiver getInstance() {
        // Double-checked locking ensures that only one thread constructs the instance and loads
        // the library. The volatile field makes a fully constructed instance visible to other
        // threads.
        if (instance == null) {
            synchronized (CastReceiver.class) {
                if (instance == null) {
                    instance = new CastReceiver();
                }
            }
        }
        return instance;
    }
}
