package com.renvivex.obvara.server;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel's camera streaming, as the host plays it (the host's shadow of a camera capture
 * session, named in robolectric.properties): while a repeating request runs, the camera hands a
 * preview frame (colour bars with a band that moves from frame to frame) ten times a second to
 * each of the request's target surfaces (PanelGraphics); an encoder's input surface encodes it. Stopping the request or closing the session stops the frames.
 */
@Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
public class ShadowPanelCamera extends ShadowCameraCaptureSessionImpl {
    static final int WIDTH = 1280;
    static final int HEIGHT = 720;
    private static final int[] BARS = {0xffffffff, 0xffffff00, 0xff00ffff, 0xff00ff00, 0xffff00ff, 0xffff0000, 0xff0000ff};

    private Thread streaming;

    @Implementation
    @Override
    protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                      Handler handler) throws android.hardware.camera2.CameraAccessException {
        stopStreaming();
        List<Surface> targets = new ArrayList<>(request.getTargets());
        streaming = new Thread(() -> stream(targets), "PanelCamera");
        streaming.setDaemon(true);
        streaming.start();
        return super.setRepeatingRequest(request, callback, handler);
    }

    @Implementation
    protected void stopRepeating() {
        stopStreaming();
    }

    @Implementation
    @Override
    protected void close() {
        stopStreaming();
        super.close();
    }

    private void stopStreaming() {
        if (streaming != null) {
            streaming.interrupt();
            streaming = null;
        }
    }

    private static void stream(List<Surface> targets) {
        for (int count = 0; !Thread.currentThread().isInterrupted(); count++) {
            int[] frame = new int[WIDTH * HEIGHT];
            int band = count * 16 % WIDTH;
            for (int row = 0; row < HEIGHT; row++) {
                for (int col = 0; col < WIDTH; col++) {
                    frame[row * WIDTH + col] = col >= band && col < band + 32 ? 0xff000000 : BARS[col * BARS.length / WIDTH];
                }
            }
            for (Surface target : targets) {
                PanelGraphics.post(target, new PanelGraphics.Picture(frame, WIDTH, HEIGHT));
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
