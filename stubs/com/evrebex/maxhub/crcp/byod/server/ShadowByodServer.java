package com.evrebex.maxhub.crcp.byod.server;

import android.util.Log;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.evrebex.maxhub.crcp.ErrorCode;
import com.evrebex.maxhub.crcp.byod.common.DeviceInfo;
import com.evrebex.maxhub.crcp.byod.server.camera.CameraCapability;
import com.evrebex.maxhub.crcp.byod.server.camera.CameraDataSender;
import com.evrebex.maxhub.crcp.byod.server.camera.CameraSession;
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSessionListener;
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSource;
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSourceManager;
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSessionListener;
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSource;
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSourceManager;
import com.evrebex.maxhub.crcp.byod.server.mic.MicDataSender;
import com.evrebex.maxhub.crcp.byod.server.mic.MicSession;

import io.netty.buffer.ByteBufUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric shadow of the CRCP engine's BYOD service (natives of libcrcp_bundle.so): a sender's
 * {@code byod ...} lines on the CRCP port ({@link CrcpStandIn}, README "A USB dongle") reach the
 * app's listener, its camera and microphone source managers and the sources they make, as the
 * engine's requests do; what a source hands back (the camera's H.264, the microphone's packets)
 * goes to that sender as {@code byod video|audio PTS HEX}, as the mirror's frames come in. The
 * shadows nested here answer the natives of the session, data sender and error handles it makes.
 */
@Implements(ByodServer.class)
public class ShadowByodServer {
    private static final String TAG = "CrcpByod";
    private ICameraSourceManager cameras;
    private IMicSourceManager mics;
    private volatile IByodServerListener listener;
    /** The devices the senders hold, by the sender's session id and "camera" or "mic". */
    private final Map<String, Use> uses = new ConcurrentHashMap<>();

    @Implementation
    protected static String getServiceId() {
        return "byod";
    }

    @Implementation
    protected long createNativeInstance(Crcp crcp, ICameraSourceManager cameraSourceManager, IMicSourceManager micSourceManager) {
        cameras = cameraSourceManager;
        mics = micSourceManager;
        return CrcpStandIn.newHandle();
    }

    @Implementation
    protected void setListener(IByodServerListener listener) {
        this.listener = listener;
    }

    /** A sender's line: byod devices | camera ID | mic ID [CODEC] | keyframe | fps N | stop [camera|mic]. */
    public void handle(CrcpStandIn.Session sender, String[] words) {
        String what = words.length > 1 ? words[1] : "";
        if (listener == null) {
            throw new IllegalArgumentException("no byod service");
        }
        Use camera = uses.get(sender.id + " camera");
        switch (what) {
            case "devices":
                devices(sender, "camera", cameras == null ? null : cameras.getDeviceList());
                devices(sender, "mic", mics == null ? null : mics.getDeviceList());
                sender.send("byod devices end");
                break;
            case "camera":
            case "mic":
                request(sender, what, words);
                break;
            case "keyframe":
                if (camera != null && camera.cameraSource != null) {
                    camera.cameraSource.requestKeyFrame();
                }
                break;
            case "fps":
                if (camera != null && camera.cameraSource != null) {
                    camera.cameraSource.changeFrameRate(Integer.parseInt(words.length > 2 ? words[2] : "30"));
                }
                break;
            case "stop":
                for (Use use : uses.values()) {
                    if (use.sender == sender && (words.length < 3 || use.kind.equals(words[2]))) {
                        listener.onCloseRequest(sender.id, use.device);
                        stop(use, "stopped");
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("byod devices, camera ID, mic ID [CODEC], keyframe, fps N or stop [camera|mic]");
        }
    }

    /** The sender has gone: the devices it held are stopped. */
    public void ended(CrcpStandIn.Session sender) {
        for (Use use : uses.values()) {
            if (use.sender == sender) {
                stop(use, "stopped");
            }
        }
    }

    private static void devices(CrcpStandIn.Session sender, String kind, DeviceInfo[] devices) {
        for (DeviceInfo device : devices == null ? new DeviceInfo[0] : devices) {
            sender.send("byod device " + kind + " " + device.getId() + " " + (device.getInUse() ? "in-use" : "free")
                    + " " + device.getName());
        }
    }

    private void request(CrcpStandIn.Session sender, String kind, String[] words) {
        if (words.length < 3) {
            throw new IllegalArgumentException("byod " + kind + " ID");
        }
        Use use = new Use(sender, kind, Long.parseLong(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : -1);
        if (uses.putIfAbsent(use.key(), use) != null) {
            throw new IllegalArgumentException("the " + kind + " is held already");
        }
        if ("camera".equals(kind)) {
            CameraSession session = new CameraSession(CrcpStandIn.newHandle());
            ((ShadowCameraSession) Shadow.extract(session)).use = use;
            listener.onRequest(sender.id, session, 0);
        } else {
            MicSession session = new MicSession(CrcpStandIn.newHandle());
            ((ShadowMicSession) Shadow.extract(session)).use = use;
            listener.onRequest(sender.id, session, 0);
        }
    }

    /** The app's answer to a request: on yes the source is made and started, as the engine does. */
    private void accepted(Use use, int error) {
        if (error != ErrorCode.SUCCESS) {
            uses.remove(use.key(), use);
            use.sender.send("byod " + use.kind + " refused " + error);
            return;
        }
        Thread thread = new Thread(() -> start(use), "crcp-byod-" + use.kind);
        thread.setDaemon(true);
        thread.start();
    }

    private void start(Use use) {
        String format = null;
        try {
            ErrorNotifier notifier = new ErrorNotifier(CrcpStandIn.newHandle());
            ((ShadowErrorNotifier) Shadow.extract(notifier)).use = use;
            if ("camera".equals(use.kind)) {
                CameraCapability capability = h264(cameras.getCapabilities(use.device));
                ICameraSource source = cameras.createSource(use.device, capability);
                if (source != null) {
                    use.cameraSource = source;
                    CameraDataSender sender = new CameraDataSender(CrcpStandIn.newHandle());
                    ((ShadowCameraDataSender) Shadow.extract(sender)).use = use;
                    source.setSender(sender);
                    source.setErrorNotifier(notifier);
                    if (source.start()) {
                        format = capability.getCodec() + " " + capability.getWidth() + " " + capability.getHeight()
                                + " " + capability.getMaxFps();
                    }
                }
            } else {
                IMicSource source = mics.createSource(use.device, use.codec >= 0 ? use.codec : mics.getSupportedCodecs()[0]);
                use.micSource = source;
                MicDataSender sender = new MicDataSender(CrcpStandIn.newHandle());
                ((ShadowMicDataSender) Shadow.extract(sender)).use = use;
                source.setSender(sender);
                source.setErrorNotifier(notifier);
                if (source.start()) {
                    format = source.getCodec() + " " + source.getSampleRate() + " " + source.getChannelCount() + " "
                            + source.getBitDepth() + " " + source.getSampleCountPerPacket();
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "the app's " + use.kind + " source failed", e);
        }
        synchronized (use) {
            use.started = format != null;
            if (use.stopped) {
                // stopped while it started: the source that started is stopped now
                if (use.started) {
                    stopSource(use);
                }
                return;
            }
        }
        if (format != null) {
            use.sender.send("byod " + use.kind + " ok " + format);
            use.onStarted();
        } else {
            uses.remove(use.key(), use);
            use.sender.send("byod " + use.kind + " failed");
            use.onError(ErrorCode.CRCP_UNKNOWN_ERROR);
        }
    }

    /** The first H.264 capability the app offers (the sender here takes H.264), else the first. */
    private static CameraCapability h264(CameraCapability[] capabilities) {
        for (CameraCapability capability : capabilities) {
            if ("h264".equals(capability.getCodec())) {
                return capability;
            }
        }
        return capabilities[0];
    }

    /** Ends a use (the sender's stop, the app's stop or an error), off the caller's thread, and tells the sender. */
    private void stop(Use use, String why) {
        if (!uses.remove(use.key(), use)) {
            return;
        }
        boolean started;
        synchronized (use) {
            use.stopped = true;
            started = use.started;
        }
        use.sender.send("byod " + use.kind + " " + why);
        Thread thread = new Thread(() -> {
            if (started) {
                stopSource(use);
            }
            use.onStopped();
        }, "crcp-byod-stop");
        thread.setDaemon(true);
        thread.start();
    }

    private static void stopSource(Use use) {
        if (use.cameraSource != null) {
            use.cameraSource.stop();
        } else if (use.micSource != null) {
            use.micSource.stop();
        }
    }

    /** One device a sender asked for: the app's session listener and source, and where its data goes. */
    final class Use {
        final CrcpStandIn.Session sender;
        final String kind;
        final long device;
        final int codec;
        volatile ICameraSessionListener cameraListener;
        volatile IMicSessionListener micListener;
        volatile ICameraSource cameraSource;
        volatile IMicSource micSource;
        boolean started;
        boolean stopped;

        Use(CrcpStandIn.Session sender, String kind, long device, int codec) {
            this.sender = sender;
            this.kind = kind;
            this.device = device;
            this.codec = codec;
        }

        String key() {
            return sender.id + " " + kind;
        }

        ShadowByodServer outer() {
            return ShadowByodServer.this;
        }

        boolean send(String stream, byte[] data, int size, long timestamp) {
            if (stopped || data == null) {
                return false;
            }
            sender.send("byod " + stream + " " + timestamp + " " + ByteBufUtil.hexDump(data, 0, Math.min(size, data.length)));
            return true;
        }

        void onStarted() {
            if (cameraListener != null) {
                cameraListener.onStarted();
            } else if (micListener != null) {
                micListener.onStarted();
            }
        }

        void onStopped() {
            if (cameraListener != null) {
                cameraListener.onStopped();
            } else if (micListener != null) {
                micListener.onStopped();
            }
        }

        void onError(int code) {
            if (cameraListener != null) {
                cameraListener.onError(code);
            } else if (micListener != null) {
                micListener.onError(code);
            }
        }
    }

    /** The engine's handle of a sender's camera request (natives of libcrcp_bundle.so). */
    @Implements(CameraSession.class)
    public static class ShadowCameraSession {
        Use use;

        @Implementation
        protected void setListener(ICameraSessionListener listener) {
            use.cameraListener = listener;
        }

        @Implementation
        protected void acceptRequest(int err) {
            use.outer().accepted(use, err);
        }

        @Implementation
        protected void stop() {
            use.outer().stop(use, "stopped");
        }

        @Implementation
        protected long id() {
            return use.device;
        }
    }

    /** The engine's handle of a sender's microphone request (natives of libcrcp_bundle.so). */
    @Implements(MicSession.class)
    public static class ShadowMicSession {
        Use use;

        @Implementation
        protected void setListener(IMicSessionListener listener) {
            use.micListener = listener;
        }

        @Implementation
        protected void acceptRequest(int err) {
            use.outer().accepted(use, err);
        }

        @Implementation
        protected void stop() {
            use.outer().stop(use, "stopped");
        }
    }

    /** The engine's sink of the camera's H.264 for one sender (natives of libcrcp_bundle.so). */
    @Implements(CameraDataSender.class)
    public static class ShadowCameraDataSender {
        Use use;

        @Implementation
        protected boolean sendData(byte[] data, int size, long timestamp) {
            return use.send("video", data, size, timestamp);
        }
    }

    /** The engine's sink of the microphone's packets for one sender (natives of libcrcp_bundle.so). */
    @Implements(MicDataSender.class)
    public static class ShadowMicDataSender {
        Use use;

        @Implementation
        protected boolean sendData(byte[] data, int size, long timestamp) {
            return use.send("audio", data, size, timestamp);
        }
    }

    /** The engine's handle a source reports its capture's failure to: the use ends with an error. */
    @Implements(ErrorNotifier.class)
    public static class ShadowErrorNotifier {
        Use use;

        @Implementation
        protected void occurError() {
            if (use != null) {
                use.outer().stop(use, "error");
            }
        }
    }
}
