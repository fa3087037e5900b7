package app;

import com.renvivex.obvara.server.module.base.api.IApp;

import log.Logger;

/**
 * The start's steps, run in this order by WirelessApplication.initCore. Each step creates the
 * app-wide logics of its area through App's factory methods; a logic subscribes to its actions
 * when it is created. The per-device logics are created when a device's first message arrives.
 */
public class Initializer {
    private static final String TAG = "Initializer";

    private IApp app() {
        return AppContext.getApp();
    }

    /** Device name and MAC (InfoInitialLogic) and the activation state (ActiveLogic). */
    public void initDeviceInfo() {
        app().createInfoInitialLogic();
        app().getActiveHelperFallback();
    }

    /** The connect handshake (ConnectLogic) and the heartbeat (HeartbeatLogic). */
    public void initNetwork() {
        app().createConnectLogic();
        app().createHeartbeatLogic();
    }

    /** The settings and display modes (ConfigLogic). */
    public void initDisplay() {
        app().createConfigLogic();
    }

    /** BYOD: the panel's camera and microphone offered to a laptop. */
    public void initAudio() {
        app().getByodLogic();
    }

    /** File sharing with senders. */
    public void initStorage() {
        app().getServerFileShareLogic();
    }

    /** The PIN check on connect (PinCodeLogic). */
    public void initPinCode() {
        app().getConnectHandler();
    }

    /** Miracast (Selvirel) and AirPlay. */
    public void initMirroring() {
        app().createSelvirelLogic();
        app().createGlobalAirPlayLogic();
    }

    /** Chromecast and web cast. */
    public void initCasting() {
        app().createChromecastLogic();
        app().createWebcastLogic();
    }

    /** Screen group: this panel as main panel (server) or as secondary panel (client). */
    public void initRemoteControl() {
        app().getScreenSyncServerLogic();
        app().getRemoteScreenSyncClient();
    }

    /** Loads the cast-request tip setting into the logics created above. */
    public void initNotifications() {
        app().updateControlMode();
    }

    public void initFinish() {
        Logger.info(TAG, "init finished");
    }
}
