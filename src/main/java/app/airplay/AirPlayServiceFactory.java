/*
 * Supplies per-sender service objects to the native server and blocks each createService call
 * until the app side attaches a MirrorVideoService for that sender. Entries in devices, keyed by
 * resolveId, hold the sender's name, remote info, chosen decoder and session. createService posts
 * a create action and waits on lock. setSessionFor followed by notifyLock lets it continue. The
 * 15-second main-looper timeout or cancelPending sets cancelled instead, which makes it return
 * null and disconnect the device. The returned adaptor's mirror, audio and video services forward
 * packets and control calls to the session captured when they were built.
 */
package app.airplay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.evrebex.tv.airplay.AirtunesDataFormat;
import com.evrebex.tv.airplay.beans.MirrorConfig;
import com.evrebex.tv.airplay.beans.VideoConfig;
import com.evrebex.tv.airplay.services.IAirPlayAirtunesService;
import com.evrebex.tv.airplay.services.IAirPlayMirrorService;
import com.evrebex.tv.airplay.services.IAirPlayService;
import com.evrebex.tv.airplay.services.IAirPlayServiceFactory;
import com.evrebex.tv.airplay.services.IAirPlayVideoService;
import com.evrebex.tv.airplay.utils.AirPlayServiceAdaptor;
import com.evrebex.tv.airplay.utils.MirrorConfigBuilder;
import com.renvivex.obvara.server.module.airplay.CodecInfo;
import com.renvivex.obvara.server.module.airplay.DecoderInfo;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.libmediacodec.model.AbsPayload;
import com.renvivex.libmediacodec.model.AudioUnitDataPool;
import com.renvivex.libmediacodec.model.VideoFrame;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

import action.DecoderManager;
import action.EventBus;
import app.AppContext;
import log.Logger;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class AirPlayServiceFactory implements IAirPlayServiceFactory {
    private static final String TAG = "AirPlayServiceFactory";
    /**
     * Monitor for the createService wait loop; notifyLock is the only place it is notified.
     */
    private final Object lock;
    /**
     * One flag shared by all waiting createService calls; the first caller that sees it set also
     * resets it.
     */
    private boolean cancelled;
    private String baseName;
    private Map devices;
    private boolean multiDevice;

    // Fires when a pending createService() has waited too long: cancels it and releases the lock
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            cancelCreateServer();
            Logger.debug(TAG, "receive message release lock");
            notifyLock();
        }
    };
    private AirPlayServer2.AirPlayServerCallback listener;

    AirPlayServiceFactory(String str, boolean multiDevice) {
        this.devices = new ConcurrentHashMap();
        this.baseName = str;
        this.multiDevice = multiDevice;
        this.lock = new Object();
    }


    private String resolveId(String str) {
        // With multiDevice false, senders named A and B both resolve to baseName and share one
        // entry, each overwriting the other's name.
        if (this.multiDevice) {
            return AirPlayBonjourPublisher.makeKey(this.baseName, str);
        }
        return this.baseName;
    }

    private void scheduleTimeout() {
        // Message 1 is the timeout. notifyLock removes it, so the timeout only fires when no
        // notify arrives within 15000 ms of the last re-arm.
        this.handler.sendEmptyMessageDelayed(1, 15000);
    }

    @Override
    public IAirPlayService createService(String str) {
        AirPlayServiceAdaptor adaptor;
        Logger.debug(TAG, "createService: " + str + "thread: " + Thread.currentThread().getName());
        String id = resolveId(str);
        // A new sender gets an entry with no session yet. A returning one keeps its existing
        // session and decoder, and only its name is updated.
        if (!this.devices.containsKey(id)) {
            this.devices.put(id, new DeviceEntry(str, null));
        } else {
            DeviceEntry deviceEntry = (DeviceEntry) this.devices.get(id);
            if (deviceEntry != null) {
                deviceEntry.setName(str);
            }
        }
        // Blocks until the session has been attached, the server is stopped or the timeout fires
        synchronized (this.lock) {
            // The action carries the device id as identifier and the raw sender name as its
            // object.
            BaseAction createAction = new ExtraDataAction("AirPlayLogic.action_create_airplay_service", resolveId(str));
            createAction.setObj(str);
            EventBus.getInstance().post(createAction);
            try {
                Logger.debug(TAG, "mLock wait thread: " + Thread.currentThread().getName());
                // The post, the timeout and the wait all happen while holding the lock. notifyLock
                // needs the same lock, so a notify cannot run before wait() releases it.
                // notifyAll wakes every createService waiting here, not just the one whose session
                // arrived. Each then decides from the cancelled flag and its own entry.
                DeviceEntry waitEntry;
                do {
                    // The timeout is re-armed before every wait, because notifyLock cancels it
                    // each time and a notify for another device also wakes this thread.
                    scheduleTimeout();
                    this.lock.wait();
                    // The entry is read again after each wake-up. A removed entry, for example
                    // after closeConnection, ends the loop, as does an attached session.
                    waitEntry = (DeviceEntry) this.devices.get(id);
                } while (!this.cancelled && waitEntry != null && waitEntry.getSession() == null);
            } catch (Exception e) {
                // An interrupted wait is only logged; control falls through to the same checks as
                // a normal wake-up.
                Logger.e(TAG, e.toString());
            }
        }
        Logger.debug(TAG, "continue create service cancel createServer: " + this.cancelled);
        if (this.cancelled) {
            Logger.debug(TAG, "createService cancel: " + str);
            // Clearing the flag lets the next createService wait normally. Removing the entry and
            // disconnecting the device tears down the half-created connection.
            this.cancelled = false;
            this.devices.remove(id);
            AppContext.getDeviceManager().disconnectDevice(resolveId(str));
            return null;
        } else if (this.devices.get(id) == null) {
            // The entry vanished while waiting, so no service is returned.
            return null;
        } else {
            adaptor = new AirPlayServiceAdaptor() {
                @Override
                public VideoConfig getVideoConfig(String str) {
                    Logger.debug(TAG, "getVideoConfig: " + str);
                    VideoConfig videoConfig = new VideoConfig();
                    // The same fixed maximum resolution is returned for every URL.
                    videoConfig.setMaxResolution(2073600);
                    return videoConfig;
                }

                @Override
                public void setupRemote(String deviceName, String model, String deviceId) {
                    Logger.debug(TAG, "set remote " + deviceName + " " + model + " " + deviceId);
                    ((DeviceEntry) devices.get(id)).setRemoteInfo(deviceName, model);
                    if (listener != null && !TextUtils.isEmpty(deviceName)) {
                        listener.onSessionInfo(id, deviceName, model, deviceId);
                    }
                }
            };
            // Each service reads the entry's session once in its constructor, so a later
            // setSessionFor does not reach an adaptor that was already returned.
            adaptor.setMirrorService(new MirrorServiceImpl(id));
            adaptor.setAirtunesService(new AirtunesServiceImpl(id));
            adaptor.setVideoService(new VideoServiceImpl(id));
        }
        return adaptor;
    }


    void setSessionFor(String str, MirrorVideoService mirrorVideoService) {
        // A null session is ignored, leaving a waiter blocked until timeout or cancel. The
        // identifier here is an already resolved device id, not a sender name.
        if (mirrorVideoService == null) {
            return;
        }
        DeviceEntry deviceEntry = (DeviceEntry) this.devices.get(str);
        if (deviceEntry != null) {
            deviceEntry.setSession(mirrorVideoService);
        }
    }

    @Override
    public void destroyService(String str) {
        Logger.debug(TAG, "destroyService: " + str);
        String id = resolveId(str);
        if (this.devices.containsKey(id)) {
            // Only an entry that has a session is stopped and removed; an entry still waiting for
            // its session stays in the map.
            MirrorVideoService session = Objects.requireNonNull((DeviceEntry) this.devices.get(id)).getSession();
            if (session != null) {
                session.stopStream();
                devices.remove(id);
                Logger.debug(TAG, "mAirPlayDevices size: " + devices.size());
            }
        }
        // The status response is posted whether or not an entry was found, always with total 2 and
        // level 1.
        ExtraDataAction extraDataAction = new ExtraDataAction("AirPlayLogic.action_airplay_status_response", id);
        extraDataAction.setTotal(2);
        extraDataAction.setLevel(1);
        EventBus.getInstance().post(extraDataAction);
    }


    void cancelCreateServer() {
        Logger.debug(TAG, "cancelCreateServer");
        // Only raises the flag; a waiter acts on it after notifyLock wakes it.
        this.cancelled = true;
    }

    String getDeviceName(String str) {
        // Returns the sender name stored by createService, which callers use to address the native
        // server; null for an unknown id.
        DeviceEntry deviceEntry = (DeviceEntry) this.devices.get(str);
        if (deviceEntry != null) {
            return deviceEntry.getName();
        }
        return null;
    }

    void notifyLock() {
        synchronized (this.lock) {
            Logger.debug(TAG, "mLock notifyAll===" + Thread.currentThread().getName());
            // Dropping the pending timeout keeps a stale message 1 from later cancelling a
            // createService that has already been released.
            this.handler.removeMessages(1);
            this.lock.notifyAll();
        }
    }

    boolean removeDevice(String str) {
        // False for an unknown id, so callers can skip closing a connection that was never
        // registered.
        if (!this.devices.containsKey(str)) {
            return false;
        }
        this.devices.remove(str);
        Logger.debug(TAG, "mAirPlayDevices size: " + this.devices.size());
        return true;
    }

    public void setListener(AirPlayServer2.AirPlayServerCallback airPlayServerCallback) {
        this.listener = airPlayServerCallback;
    }

    /**
     * setProgress and setVolume require a non-null session. The other methods skip when it is
     * null.
     */
    private class AirtunesServiceImpl implements IAirPlayAirtunesService {
        String deviceName;
        /**
         * Captured at construction; stays null if the entry had no session then.
         */
        MirrorVideoService session;

        AirtunesServiceImpl(String str) {
            this.deviceName = str;
            DeviceEntry deviceEntry = (DeviceEntry) devices.get(str);
            // Objects.requireNonNull throws NullPointerException when the entry is gone, so this
            // service can only be built for a registered id.
            Objects.requireNonNull(deviceEntry);
            session = deviceEntry.getSession();
        }

        public void handleAirtunesPacket(ByteBuffer byteBuffer, long timestamp) {
            if (byteBuffer == null) {
                Logger.debug(TAG, "handleAirtunesPacket: frame is null");
            } else if (session != null && byteBuffer.remaining() > 10) {
                // The pooled unit is sized to the bytes left in the buffer, so 352 remaining gives
                // a 352-byte unit. get() then copies them in and moves the buffer position to its
                // limit.
                AbsPayload audioUnit = AudioUnitDataPool.INSTANCE.obtainAudioUnit(byteBuffer.remaining(), timestamp, new byte[byteBuffer.remaining()]);
                byteBuffer.get(audioUnit.getData(), 0, audioUnit.getLength());
                session.handlePayload(audioUnit);
            }
        }

        public void setCoverArt(ByteBuffer byteBuffer) {
            Logger.debug(TAG, "setConvertArt: " + byteBuffer.remaining());
            if (session != null) {
                session.setCoverArt(byteBuffer);
            }
        }

        public void setMetaData(String str, String str2, String str3) {
            Logger.debug(TAG, "setMetaData: " + str + " title: " + str2 + " artist: " + str3);
            if (session != null) {
                session.setMetaData(str, str2, str3);
            }
        }

        public void setProgress(int position, int duration) {
            Logger.debug(TAG, "setProgress: " + position + " duration: " + duration);
            // Updates with position beyond duration are dropped, so 120 of 100 is skipped while
            // 100 of 100 is passed on.
            if (position <= duration) {
                session.setProgress(position, duration);
            }
        }

        public void setVolume(float volume) {
            Logger.debug(TAG, "setVolume: " + volume);
            session.setVolume(volume);
        }

        public void setupAirtunesService(AirtunesDataFormat airtunesDataFormat) {
            Logger.debug(TAG, "setupAirtunesService: " + this.deviceName);
            MirrorVideoService mirrorVideoService = session;
            if (mirrorVideoService != null) {
                mirrorVideoService.setupAirtunesService(airtunesDataFormat);
            }
        }

        public void tearDownAirtunesService() {
            // Teardown is only logged; the session is not told.
            Logger.debug(TAG, "teardownAirtunesService");
        }
    }

    /**
     * Per-device record. getMirrorConfig sets decoder once, and countHighResDecoders reads it
     * across all entries.
     */
    private class DeviceEntry {
        String remoteId;
        String remoteModel;
        DecoderInfo decoder;
        String name;
        MirrorVideoService session;

        DeviceEntry(String str, MirrorVideoService mirrorVideoService) {
            this.name = str;
            this.session = mirrorVideoService;
        }

        public MirrorVideoService getSession() {
            return this.session;
        }

        public String getName() {
            return this.name;
        }

        public void setSession(MirrorVideoService mirrorVideoService) {
            this.session = mirrorVideoService;
        }

        public void setRemoteInfo(String str, String str2) {
            // remoteId receives the sender's device name, not its device id.
            this.remoteId = str;
            this.remoteModel = str2;
        }

        public void setDecoderInfo(DecoderInfo decoderInfo) {
            this.decoder = decoderInfo;
        }

        public void setName(String str) {
            this.name = str;
        }
    }

    private class VideoServiceImpl implements IAirPlayVideoService {
        String deviceName;
        MirrorVideoService session;

        VideoServiceImpl(String str) {
            this.deviceName = str;
            DeviceEntry deviceEntry = (DeviceEntry) devices.get(str);
            Objects.requireNonNull(deviceEntry);
            session = deviceEntry.getSession();
        }

        public void closeVideo() {
            Logger.debug(TAG, "closeVideo");
            // MirrorVideoService is used directly as an IAirPlayVideoService, so each call is
            // forwarded to the same session object.
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                iAirPlayVideoService.closeVideo();
            }
        }

        public VideoConfig getVideoConfig(String str) {
            Logger.debug(TAG, "getVideoConfig: " + str);
            VideoConfig videoConfig = new VideoConfig();
            videoConfig.setMaxResolution(2073600);
            return videoConfig;
        }

        public int getVideoPlayerCachePercentage() {
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                return iAirPlayVideoService.getVideoPlayerCachePercentage();
            }
            return 0;
        }

        public int getVideoPlayerDuration() {
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                return iAirPlayVideoService.getVideoPlayerDuration();
            }
            return 0;
        }

        public int getVideoPlayerPosition() {
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                return iAirPlayVideoService.getVideoPlayerPosition();
            }
            return 0;
        }

        public int getVideoPlayerStatus() {
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                return iAirPlayVideoService.getVideoPlayerStatus();
            }
            // Status 4 is reported while no session is attached, whereas the other getters report
            // 0.
            return 4;
        }

        public boolean openVideo(String str, float f) {
            Logger.debug(TAG, "openVideo: " + str);
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                iAirPlayVideoService.openVideo(str, f);
            }
            // Returns true even when there is no session to open the URL.
            return true;
        }

        public void setVideoPlayerStatus(int i) {
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                iAirPlayVideoService.setVideoPlayerStatus(i);
            }
        }

        public void videoPlayerSeekTo(int i) {
            IAirPlayVideoService iAirPlayVideoService = session;
            if (iAirPlayVideoService != null) {
                iAirPlayVideoService.videoPlayerSeekTo(i);
            }
        }
    }

    private class MirrorServiceImpl implements IAirPlayMirrorService {
        String deviceName;
        MirrorVideoService session;

        MirrorServiceImpl(String str) {
            this.deviceName = str;
            // A missing entry leaves session null here instead of throwing.
            if (devices.get(str) == null) {
                return;
            }
            DeviceEntry deviceEntry = (DeviceEntry) devices.get(str);
            Objects.requireNonNull(deviceEntry);
            session = deviceEntry.getSession();
        }

        // Type 7 is SPS, 8 is PPS, anything else a regular frame
        private void pushFrame(ByteBuffer byteBuffer, long timestamp, int i) {
            // All remaining bytes are copied, so the buffer is fully consumed. A zero timestamp,
            // as handleCodec passes, becomes the current elapsedRealtime in milliseconds.
            int remaining = byteBuffer.remaining();
            byte[] bArr = new byte[remaining];
            byteBuffer.get(bArr, 0, remaining);
            if (timestamp == 0) {
                timestamp = SystemClock.elapsedRealtime();
            }
            VideoFrame obtainVideoFrame = VideoFrameDataPool.INSTANCE.obtainVideoFrame(remaining, timestamp, bArr);
            if (i == 7) {
                obtainVideoFrame.setDataType(7);
            } else if (i == 8) {
                obtainVideoFrame.setDataType(8);
            } else {
                obtainVideoFrame.setDataType(1);
            }
            // Requires a non-null session. handleMirrorPacket and handleCodec check for one.
            session.renderFrame(obtainVideoFrame);

        }

        /**
         * Counts entries of every device whose decoder is above 1080p, including this one once its
         * decoder is set; the count feeds decoder selection.
         */
        private int countHighResDecoders() {
            if (devices.isEmpty()) {
                return 0;
            }
            int i = 0;
            for (DeviceEntry deviceEntry : (Collection<DeviceEntry>) devices.values()) {
                if (deviceEntry.decoder != null && deviceEntry.decoder.isMoreThan1080p()) {
                    i++;
                }
            }
            return i;
        }

        public MirrorConfig getMirrorConfig(String str) {
            MirrorConfigBuilder mirrorConfigBuilder = new MirrorConfigBuilder();
            int countHighResDecoders = countHighResDecoders();
            Logger.debug(TAG, "getMirrorConfig: currentMaxCodecCount: " + countHighResDecoders);
            // The entry is found by this service's device id, not by the str argument. The decoder
            // is chosen only once per entry, and later calls reuse the cached DecoderInfo.
            DeviceEntry deviceEntry = (DeviceEntry) devices.get(deviceName);
            DecoderInfo decoderInfo = deviceEntry != null ? deviceEntry.decoder : null;
            if (decoderInfo == null) {
                // getFitVideoSizeForAirplay gets true when the DecoderManager check for video/avc
                // fails and false when it passes.
                if (!DecoderManager.getInstance().isMimeSupported(7, "video/avc")) {
                    Logger.debug(TAG, "next decoder is not hardware decoder");
                    decoderInfo = CodecInfo.INSTANCE.getFitVideoSizeForAirplay(true, countHighResDecoders);
                } else {
                    decoderInfo = CodecInfo.INSTANCE.getFitVideoSizeForAirplay(false, countHighResDecoders);
                }
                // Without an entry the choice is not cached and is recomputed on every call.
                if (deviceEntry != null) {
                    deviceEntry.setDecoderInfo(decoderInfo);
                }
            }
            Logger.debug(TAG, "decoder info: " + decoderInfo);
            // The max frame rate is narrowed with an int cast, which drops any fractional part.
            return mirrorConfigBuilder.setMaxFPS((int) decoderInfo.getMaxFrameRate()).setVideoWidth(decoderInfo.getWidth()).setVideoHeight(decoderInfo.getHeight()).build();
        }

        public void handleCodec(ByteBuffer byteBuffer, ByteBuffer byteBuffer2) {
            Logger.i(TAG, baseName + " handleCodec(): sps=" + byteBuffer.toString() + ", pps=" + byteBuffer2.toString());
            if (session == null) {
                return;
            }
            // SPS is pushed before PPS, and pushFrame stamps both with the current time.
            pushFrame(byteBuffer, 0, 7);
            pushFrame(byteBuffer2, 0, 8);
        }


        public void handleMirrorPacket(ByteBuffer byteBuffer, long timestamp) {
            // Null packets are logged and dropped; non-null packets are dropped silently while no
            // session is attached.
            if (byteBuffer == null) {
                Logger.debug(TAG, "handleMirrorPacket: buffer is null");
                return;
            }
            if (session != null) {
                pushFrame(byteBuffer, timestamp, 1);
            }
        }

        public Surface setupMirrorService() {
            Logger.debug(TAG, "setupMirrorService: " + deviceName);
            MirrorVideoService mirrorVideoService = session;
            if (mirrorVideoService != null) {
                mirrorVideoService.setupMirrorService();
            }
            // Returns null whether or not a session exists.
            return null;
        }

        public void teardownMirrorService() {
            Logger.debug(TAG, "teardownMirrorService: " + deviceName);
            MirrorVideoService mirrorVideoService = session;
            if (mirrorVideoService != null) {
                mirrorVideoService.teardownMirrorService();
            }
        }

        public void updateAspectRatio(int width, int height) {
            // Only logs the new size.
            Logger.debug(TAG, "updateAspectRatio ip: " + deviceName + "width: " + width + " height: " + height);
        }
    }
}
