/*
 * Callbacks for the BYOD server. The onRequest overloads are chosen by session type, camera or
 * mic, and onCloseRequest names the device only by its id.
 */
package com.evrebex.maxhub.crcp.byod.server;

import com.evrebex.maxhub.crcp.byod.server.camera.CameraSession;
import com.evrebex.maxhub.crcp.byod.server.mic.MicSession;

public interface IByodServerListener {
    void onRequest(String roomId, CameraSession session, int mode);
    void onRequest(String roomId, MicSession session, int mode);
    void onCloseRequest(String roomId, long deviceId);
}
