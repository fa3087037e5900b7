/*
 * Acts as an encoder callback itself while other callbacks register and unregister with it.
 */
package com.renvivex.obvara.server.module.base.api;

public interface CallbackDispatcher extends VideoEncoder2.Callback2 {

    void registerCallback(VideoEncoder2.Callback2 callback);

    void unregisterCallback(VideoEncoder2.Callback2 callback);

}
