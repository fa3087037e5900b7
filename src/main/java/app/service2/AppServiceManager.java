/*
 * Process-wide singleton that creates the Crcp endpoint and the services registered on it.
 * initialize must run before getInstance, which throws otherwise. start loads Crcp, builds and
 * registers the mirror, audio, touch, device-info and media services, starts listening and
 * publishes the listen port, then gives the device-info service to SenderManager. The getters
 * return null until start has run, and release needs crcp from start.
 */
package app.service2;

import android.content.Context;

import app.mirror.SessionManager;
import app.session.AuditServer;

import com.evrebex.maxhub.crcp.AcceptCallback;
import com.evrebex.maxhub.crcp.Crcp;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.dongle.maxhub.byod.UniformByodProducer;
import com.renvivex.obvara.server.module.dongle.utils.WifiConfigUtils;

import dongle.SenderManager;

import log.Logger;

import touch.TouchProvider;

public class AppServiceManager {
    /**
     * volatile so the double-checked creation in initialize publishes a fully built instance;
     * contexts passed to later initialize calls are ignored.
     */
    static private volatile AppServiceManager instance = null;
    private Context context;
    private Crcp crcp;
    private SenderManager crcpHelper;
    private TouchProvider screenService;
    private MirrorService mirrorService;
    private MirrorAudioService audioService;
    private DeviceInfoService deviceInfoService;
    private AuditServer mediaService;
    private UniformByodProducer byodProducer;
    private int listenPort;

    public static AppServiceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("UnInitialized context");
        }
        return instance;
    }

    public static AppServiceManager initialize(Context context) {
        if (instance == null) {
            synchronized (AppServiceManager.class) {
                if (instance == null) {
                    instance = new AppServiceManager(context);
                }
            }
        }
        return instance;
    }

    private AppServiceManager(Context context) {
        this.context = context;
        // Obtained with the context here, before setupCrcp calls SenderManager.requireInstance.
        crcpHelper = SenderManager.getInstance(context);
    }

    private void registerDeviceInfo() {
        // Has to run after setupCrcp, since deviceInfoService is null until then.
        crcpHelper.setDeviceInfoOffer(deviceInfoService);
    }

    private void setupCrcp() {
        String deviceUuid = SystemUtil.getDeviceUuid();
        crcp = new Crcp(deviceUuid);
        crcp.setListener(SenderManager.requireInstance().getCrcpListener());
        mirrorService = new MirrorService(crcp);
        audioService = new MirrorAudioService(crcp);
        screenService = new TouchProvider(crcp);
        // Attached right after construction, before the service is added to crcp.
        screenService.attachListener();

        deviceInfoService = new DeviceInfoService(crcp, context);
        mediaService = new AuditServer(crcp);
        // The media service becomes SessionManager's session provider.
        SessionManager.getInstance().setSessionProvider(mediaService);

        // 开始监听
        crcp.setHeartBeatTimeout(15000);
        // The heartbeat timeout of 15000 is set before listening; the services are added after
        // listen is called.
        crcp.listen((AcceptCallback) SenderManager.requireInstance().getCrcpListener());
        crcp.addService(mirrorService);
        // Audio is registered through its inner MirrorAudioServer, not through the wrapper.
        crcp.addService(audioService.getAudioServer());
        crcp.addService(screenService);
        crcp.addService(deviceInfoService);
        crcp.addService(mediaService);
        byodProducer = new UniformByodProducer(context);
        byodProducer.registerCrcp(crcp);

        // Read after listen and published through WifiConfigUtils.setHostPort.
        listenPort = crcp.getListenPort();
        Logger.debug("AppServiceManager", "mPort: " + listenPort);
        WifiConfigUtils.setHostPort(listenPort);
    }

    public void start() {
        Logger.debug("AppServiceManager", "AppServiceManager setup");
        // Crcp.Load is called before setupCrcp constructs the Crcp instance.
        Crcp.Load();
        setupCrcp();
        registerDeviceInfo();
    }

    public void release() {
        // Requires start to have run, since crcp is only assigned in setupCrcp.
        crcp.release();
        crcpHelper.destroy();
        if (byodProducer != null) {
            byodProducer.destroy();
        }
    }

    public DeviceInfoService getDeviceInfoService() {
        return deviceInfoService;
    }

    public MirrorAudioService getAudioService() {
        return audioService;
    }

    public MirrorService getMirrorService() {
        return mirrorService;
    }

    public AuditServer getMediaService() {
        return mediaService;
    }

    public TouchProvider getScreenService() {
        return screenService;
    }
}
