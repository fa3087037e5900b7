package device;

import com.renvivex.obvara.server.module.base.api.VideoEncoder2;

/**
 * Connection to a device at an IP, with a connected state.
 */
public interface DeviceConnection {

    String getIp();

    void subscribe2(int i, VideoEncoder2 videoEncoder2);

    boolean isConnected();

}
