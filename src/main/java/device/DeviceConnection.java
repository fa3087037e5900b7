/*
 * Contract for a connected device exposing its IP, its connection state and a callback taking a
 * response code and a video encoder.
 */
package device;

import com.renvivex.obvara.server.module.base.api.VideoEncoder2;

public interface DeviceConnection {

    String getIp();

    void onPrepareResponse(int responseCode, VideoEncoder2 encoder);

    boolean isConnected();

}
