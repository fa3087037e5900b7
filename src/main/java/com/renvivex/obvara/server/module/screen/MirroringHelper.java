/*
 * Manages desktop mirroring sessions keyed by ip and a single screen encoder shared by all of
 * them. requestCapturePermission either grants capture at once when media data is configured or
 * starts ScreenMirroringActivity. That activity calls handleMirroringRequest, which creates the
 * session and launches the system capture-permission dialog. The result comes back to
 * handleActivityResult, directly or through ScreenRecordService. It builds the encoder from the
 * projection, hands it to every session through onPrepareResponse, and closes the activity once
 * all sessions are connected. stopMirror removes one session; removing the last one releases the
 * encoder and resets the permission flags. All of this shares two concurrent maps, the projection,
 * the encoder and two flags.
 */
package com.renvivex.obvara.server.module.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.api.IMirroringHelper;
import com.renvivex.obvara.server.module.base.api.VideoEncoder2;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.screen.service.ScreenMirroringService;
import com.renvivex.sdk.MediaDataManager;

import app.AppContext;
import device.DeviceConnection;
import action.EventBus;
import log.Logger;
import app.mirroring.DesktopMirroringPath;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Route(path = "/screen/mirroringHelper")
public class MirroringHelper implements IMirroringHelper {

    /**
     * Control path per ip. The first path added for an ip is kept; stopMirror removes it.
     */
    private Map<String, DesktopMirroringPath> controlObservers = new ConcurrentHashMap<>();
    /**
     * Session per ip. ConcurrentHashMap allows iteration while entries change, but it rejects null
     * keys, so a null ip throws on get, put or containsKey.
     */
    private Map<String, DeviceConnection> mirroringModules = new ConcurrentHashMap<>();
    /**
     * Projection held from a RESULT_OK permission result until releaseScreenRecorder. It stays
     * null on the code-100 path, where the encoder is created without one.
     */
    private MediaProjection mediaProjection;
    private VideoEncoder2 screenRecorder;
    /**
     * Set when the permission dialog is launched; cleared by a 291 result or by reset().
     */
    private boolean mIsRequestingMirroringPermission = false;
    /**
     * When true, new sessions get the current encoder directly. When false, addMirroringModule
     * asks for permission first.
     */
    private boolean screenCaptureAllowed = false;
    /**
     * When the system ends the projection, every session is told to stop, the map is cleared, the
     * encoder is released and capture is no longer allowed.
     */
    private MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            super.onStop();
            Logger.d("BaseMirroringPath", "MediaProjection onStop");
            stopAllMirroring();
            releaseScreenRecorder();
            screenCaptureAllowed = false;
        }
    };
    private MediaProjectionManager projectionManager;
    /**
     * Elapsed-realtime time of the last repeat permission request for an ip that already had a
     * session. It is used for the 1000 ms debounce in handleMirroringRequest.
     */
    private long lastRequestTime = 0L;

    public MirroringHelper() {
        Context context = AppContext.getApp().getContext();
        this.projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Starts the mirroring service and gets or creates the session. Without prior permission it
     * opens the permission dialog; otherwise it hands the session the current encoder with -1, the
     * value of Activity.RESULT_OK, just as a fresh grant would.
     */
    private void addMirroringModule(Activity context, Message message, String ip) {
        Logger.d("MirroringHelper", "Mirroring addMirroringModule ip:" + ip);

        Logger.d("BaseMirroringPath",
                "addMirroringModule: "  + "message: " + message + " ip: " + ip + " mIsScreenCaptureAllowed: " + screenCaptureAllowed);

        ScreenMirroringService.startMirroring(context);
        DesktopMirroringModule module = (DesktopMirroringModule) getOrCreateModule(context, ip);
        if (!screenCaptureAllowed) {
            Logger.d("BaseMirroringPath", "addMirroringModule: request mirroring permission");
            requestMirroringPermission(context, message, module);
        } else {
            Logger.d("BaseMirroringPath", ": module on prepareResponse");
            module.onPrepareResponse(-1, screenRecorder);
        }
    }

    /**
     * Does nothing until every session reports connected; an empty map counts as ready. With an
     * activity it finishes it directly. With null it posts the permission-finish event that
     * ScreenMirroringActivity observes.
     */
    private void finishPermissionActivity(Activity activity) {
        if (allModulesReady()) {
            if (activity != null) {
                activity.finish();
            } else {
                EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_permission_finish"));
            }
        }
    }

    /**
     * Any previous encoder is released first. If the factory returns null, no callbacks are added
     * and getScreenSource() returns null.
     */
    private void initScreenRecorder(MediaProjection projection) {
        Logger.d("BaseMirroringPath", "initScreenRecorder: ");

        releaseScreenRecorder();
        screenRecorder = ScreenEncoderFactory.createEncoder(projection);

        if (screenRecorder != null) {
            // These callbacks are added here and removed in releaseScreenRecorder, so the two
            // places must stay paired.
            screenRecorder.addCallback(AppContext.getServerManager().getMirroringServer());
            if (AppContext.getApp().getEncoderCallbackDispatcher() != null) {
                screenRecorder.addCallback(AppContext.getApp().getEncoderCallbackDispatcher());
            }
        }
    }

    /**
     * Returns true for an empty map.
     */
    private boolean allModulesReady() {
        for (DeviceConnection module : mirroringModules.values()) {
            if (!module.isConnected()){
                return false;
            }
        }
        return true;
    }

    /**
     * Callbacks are removed before stop(), and the field is nulled so a second call does nothing.
     * The projection is released inside the encoder check, so it is stopped only when an encoder
     * was set.
     */
    private void releaseScreenRecorder() {
        if (screenRecorder != null) {
            Logger.d("BaseMirroringPath", "releaseScreenRecorder: ");

            screenRecorder.removeCallback(AppContext.getServerManager().getMirroringServer());
            if (AppContext.getApp().getEncoderCallbackDispatcher() != null) {
                screenRecorder.removeCallback(AppContext.getApp().getEncoderCallbackDispatcher());
            }
            screenRecorder.stop();
            screenRecorder = null;


            if (mediaProjection != null) {
                // Unregistering before stop() keeps projectionCallback.onStop from firing for this
                // stop, which would otherwise clear every session.
                mediaProjection.unregisterCallback(projectionCallback);
                mediaProjection.stop();
                mediaProjection = null;
            }
        }
    }

    /**
     * Passes the triggering message to the session before launching the dialog. The result goes to
     * the activity's onActivityResult under code 291.
     */
    private void requestMirroringPermission(Activity activity, Message message, DesktopMirroringModule module) {
        Logger.d("BaseMirroringPath","Mirroring requestMirroringPermission ip:" + module.getIp());

        module.onFirstCommand(message);
        Intent getScreenCapturePermission = this.projectionManager.createScreenCaptureIntent();
        getScreenCapturePermission.putExtra("key_permission", "examplevendor" + "|" + "examplebrand");

        // 291 is the only request code handleActivityResult acts on.
        activity.startActivityForResult(getScreenCapturePermission, 291);

        mIsRequestingMirroringPermission = true;
    }

    @Override
    public void handleMirroringRequest(Intent intent, Activity context) {
        if (intent != null) {
            Message message = (Message) intent.getSerializableExtra("message");
            if (message != null) {
                String ip = intent.getStringExtra("ip");

                Logger.d("BaseMirroringPath", "onHandleMirroringModule: " + "ip: " + ip);

                DeviceConnection mirroringModule = mirroringModules.get(ip);
                if (mirroringModule == null) {
                    Logger.d("MirroringHelper", "onHandleMirroringModule: mirroringModule is null: addMirroringModule");
                    addMirroringModule(context, message, ip);
                } else {
                    Logger.d("BaseMirroringPath", "onHandleMirroringModule: mirroringModule doesn't null, request permission");

                    if (SystemClock.elapsedRealtime() - lastRequestTime < 1000) {
                        Logger.d("MirroringHelper", "less 1000 ms return ");
                        return;
                    }
                    requestMirroringPermission(context, message, (DesktopMirroringModule) mirroringModule);
                    lastRequestTime = SystemClock.elapsedRealtime();
                }
                return;
            }
        }
        Logger.error("MirroringHelper", "ScreenMirroringActivity onHandleMirroringModule not from correct posture");
        finishPermissionActivity(context);
    }

    @Override
    public boolean isModulesEmpty() {
        return mirroringModules.isEmpty();
    }

    @Override
    public boolean isRequestingPermission() {
        return mIsRequestingMirroringPermission;
    }

    @Override
    public void stopMirror(String ip) {
        Logger.d("MirroringHelper", "Mirroring removeMirroringModule ip:" + ip);
        DesktopMirroringPath observer = controlObservers.remove(ip);
        if (observer != null) {
            observer.removeObserver();
        }

        DeviceConnection module = mirroringModules.remove(ip);
        if (module != null) {
            ((DesktopMirroringModule) module).destroy();
        }

        if (isModulesEmpty()) {
            ScreenMirroringService.stopMirroring(AppContext.getApp().getContext());
            releaseScreenRecorder();
            EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_release"));
            AppContext.getMirroringHelper().reset();
        }
    }

    @Override
    public void startMirroring(Activity activity, String ip) {
        Logger.d("MirroringHelper", "Mirroring onMirroringStop ip:" + ip);
        requestCapturePermission(activity, null, ip);
    }

    @Override
    public VideoEncoder2 getScreenSource() {
        return screenRecorder;
    }

    /**
     * Only the first path for an ip is kept. A later screen-group flag for the same ip is ignored.
     */
    @Override
    public void addMirroringPath(String ip, boolean forScreenGroup) {
        if (!controlObservers.containsKey(ip)) {
            DesktopMirroringPath path = new DesktopMirroringPath(ip, forScreenGroup);
            this.controlObservers.put(ip, path);
        }
    }

    @Override
    public DeviceConnection getMirrorSession(String ip) {
        return mirroringModules.get(ip);
    }

    /**
     * Returns the existing session for ip, or stores a new DesktopMirroringModule. Other methods
     * cast the result to DesktopMirroringModule, which holds as long as entries are created here.
     */
    public DeviceConnection getOrCreateModule(Context context, String ip) {
        if (!mirroringModules.containsKey(ip))
        {
            DesktopMirroringModule module = new DesktopMirroringModule(context, ip);
            mirroringModules.put(ip, module);
        }
        return mirroringModules.get(ip);
    }

    @Override
    public Map<String, DeviceConnection> getSessionMap() {
        return this.mirroringModules;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Posts a stop action for each session that has a non-empty ip, then empties the map. Unlike
     * stopMirror, sessions are not destroyed here and control paths stay in controlObservers.
     */
    public void stopAllMirroring() {
        for (DeviceConnection mirroring: mirroringModules.values()) {
            if (mirroring != null && !TextUtils.isEmpty(mirroring.getIp())) {
                StateAction activityAction = new StateAction("action_device_remote_stop_screen", mirroring.getIp());
                activityAction.setVisible(false);
                activityAction.setPaused(false);
                activityAction.setMode((byte) 4);
                EventBus.getInstance().post(activityAction);
            }
        }
        mirroringModules.clear();
    }

    @Override
    public void addMirroringPath(String ip) {
        if (!controlObservers.containsKey(ip)) {
            DesktopMirroringPath observer = new DesktopMirroringPath(ip);
            this.controlObservers.put(ip, observer);
        }
    }

    /**
     * Other request codes are ignored. RESULT_OK obtains a projection. 100 is the code
     * requestCapturePermission passes when media data is configured; it allows capture with no
     * projection. Any other code leaves capture off, but is still passed to every module.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("MirroringHelper", "Mirroring onActivityResult resultCode:" + resultCode);

        Logger.d("BaseMirroringPath", "onScreenProjectionResult: " + "requestCode: " + requestCode + " resultCode: " + resultCode);

        if (requestCode != 291) {
            return;
        }

        // Any 291 result ends the requesting state, whatever the result code.
        mIsRequestingMirroringPermission = false;

        if (resultCode == Activity.RESULT_OK) {
            screenCaptureAllowed = true;
            MediaProjection projection = projectionManager.getMediaProjection(resultCode, data);
            if (projection != null) {
                // The old encoder and projection are released before the new projection is stored.
                // initScreenRecorder then releases again, but finds the encoder already null, so
                // the new projection is left running.
                releaseScreenRecorder();
                mediaProjection = projection;
                // A null handler makes the callback run on the calling thread's looper.
                mediaProjection.registerCallback(projectionCallback, null);
                initScreenRecorder(projection);
            }
        }

        if (resultCode == 100) {
            screenCaptureAllowed = true;
            initScreenRecorder(null);
        }

        // Every session gets the same result code and the current encoder. The encoder may be
        // null, for example after a denial with no earlier grant.
        for (DeviceConnection mirroringModule : mirroringModules.values()) {
            Logger.d("BaseMirroringPath",
                    "onScreenProjectionResult---module: " + mirroringModule.getIp());
            mirroringModule.onPrepareResponse(resultCode, screenRecorder);
        }

        finishPermissionActivity(null);
    }

    @Override
    public void requestCapturePermission(Context context, Message message, String ip) {
        Logger.d("BaseMirroringPath", "start mirroring ip: " + ip);
        if (MediaDataManager.getInstance().isDataConfigured()) {
            DesktopMirroringModule mirroringModule = (DesktopMirroringModule) getOrCreateModule(context, ip);
            mirroringModule.onFirstCommand(message);
            ScreenMirroringService.startMirroring(context);
            if (!UUIDUtil.getId(AppContext.getApp().getContext()).equals(ip)) {
                EventBus.getInstance().post(new GlobalAction(1));
            }

            handleActivityResult(291, 100, null);
        } else {
            Intent intent = new Intent(context, ScreenMirroringActivity.class);
            // NEW_TASK lets startActivity work when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("message", message);
            intent.putExtra("ip", ip);
            context.startActivity(intent);
        }
    }

    @Override
    public void reset() {
        Logger.d("BaseMirroringPath", "MirroringHelper reset, remove DesktopLogic");

        mIsRequestingMirroringPermission = false;
        screenCaptureAllowed = false;
    }

    @Override
    public void updateControlMode() {
        for (BaseMessageLogic observer : controlObservers.values()) {
            if (observer != null) {
                observer.loadTipEnabled();
            }
        }
    }

    @Override
    public void joinCapture(Context context, Message message, String ip) {
        DesktopMirroringModule mirroringModule = (DesktopMirroringModule) getOrCreateModule(context, ip);
        if (screenCaptureAllowed) {
            mirroringModule.onPrepareResponse(-1, screenRecorder);
        }
    }

    @Override
    public boolean isScreenCaptureAllowed() {
        return screenCaptureAllowed;
    }
}
