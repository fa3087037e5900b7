/*
 * Returns a 1920x1080 VirtualCapturer when WebcastConfig.supported is true, otherwise a
 * WebcastCapturer.
 */
package app.mirror4;

import app.webcast.WebcastConfig;

import com.renvivex.obvara.server.module.webcast.WebcastCapturer;

public abstract class VideoCapturerFactory {

    public static PushVideoCapturer createCapturer() {
        if (WebcastConfig.supported) {
            return new VirtualCapturer(1920, 1080);
        } else {
            return new WebcastCapturer();
        }
    }
}
