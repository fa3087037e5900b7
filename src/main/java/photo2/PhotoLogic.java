package photo2;

import android.text.TextUtils;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.image.ImageRotateBase;
import com.renvivex.obvara.protocol.image.ImageScaleBase;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.CoordinateAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.network.proxy.LocalProxyServerJava;

import action.EventBus;
import action.ObserverOwner;
import app.AppContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import log.Logger;

/**
 * Routes one device's photo commands (type 9) between the sender and the photo window
 * (photo.PhotoLogic): a show request (1) opens or queues the window, the other commands go to it,
 * and what the window reports goes back to the sender. The answers follow the protocol's rule of
 * 100 plus the request id: 101 the show request's result, 102 the close, 104 scale and 105 rotate
 * from the panel, and 103 the load result. The window's image channel goes through a local proxy,
 * started when the window asks for it (its port for the sender in 115) and stopped when it closes.
 */
public class PhotoLogic extends BaseMessageLogic implements ObserverOwner {
    private static final byte TYPE = 9;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LocalProxyServerJava proxyServer;

    public PhotoLogic(String deviceId) {
        super(deviceId);
        registerObserver();
    }

    @Override
    protected void onStatusMessage(Message message) {
        // As the other per-device logics: with tips on, only a mastering device opens at once.
        if (tipEnabled && !isMastering()) {
            AppContext.getDeviceManager().addDeviceMessage(deviceId, message);
        } else {
            AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
            startScreenActivity(message, false);
        }
    }

    @Override
    protected void onRemoteMessage(Message message) {
        EventBus.getInstance().post(new CoordinateAction("PhotoLogic.action_handle_command", deviceId, message));
    }

    private void onCommand(Message message) {
        if (message.getCommandId() == 2) {
            stopProxy();
        }
        dispatchMessage(message, 1, 2);
    }

    private void onAuthorized() {
        Message message = AppContext.getDeviceManager().getDeviceInfo(deviceId).getAuthorizedMessage(TYPE);
        if (message != null) {
            startScreenActivity(message, false);
        } else {
            notifyTipUpdated(null);
        }
    }

    private void sendResult(byte commandId, int sequence, int resultType, String reason) {
        BaseResponse response = SystemUtil.buildMessageWithType(BaseResponse.class, sequence, TYPE, commandId);
        response.setResultType(resultType);
        response.setFailReason(TextUtils.isEmpty(reason) ? "" : reason);
        sendToServer(response);
    }

    private void sendClose(boolean rejected) {
        CloseBaseResponse response = SystemUtil.buildMessageOfClass(CloseBaseResponse.class, TYPE, (byte) 102);
        response.setType(rejected ? 2 : 1);
        sendToServer(response);
    }

    private void sendScale(CoordinateAction action) {
        ImageScaleBase scale = SystemUtil.buildMessageOfClass(ImageScaleBase.class, TYPE, (byte) 104);
        scale.setCenterX(action.getLeft());
        scale.setCenterY(action.getTop());
        scale.setScale(action.getRight());
        sendToServer(scale);
    }

    private void sendRotate(CoordinateAction action) {
        ImageRotateBase rotate = SystemUtil.buildMessageOfClass(ImageRotateBase.class, TYPE, (byte) 105);
        rotate.setRotateAngle(action.getBottom());
        sendToServer(rotate);
    }

    /**
     * Answers the window with the port of the local proxy, started here when none runs, after
     * telling the sender (115, as video does) the proxy's other port, where it serves the photo.
     */
    private void onRequestProxy(CoordinateAction request) {
        if (proxyServer == null) {
            proxyServer = new LocalProxyServerJava();
            proxyServer.start();
        }
        LcxServerResponse lcx = SystemUtil.buildMessageWithType(LcxServerResponse.class,
                request.getMessage().getSequence(), TYPE, (byte) 115);
        // The command server stamps the address of the interface the sender reached.
        lcx.setLcxServerPort(proxyServer.getLocalSocketPort());
        sendToServer(lcx);
        CoordinateAction response = new CoordinateAction("PhotoLogic.action_response_lcx_ip", deviceId, request.getMessage());
        response.setState(proxyServer.getProxyPort());
        EventBus.getInstance().post(response);
    }

    private void stopProxy() {
        if (proxyServer != null) {
            Logger.debug(tag, "stop proxy");
            proxyServer.stop();
            proxyServer = null;
        }
    }

    private void observe(String name, io.reactivex.functions.Consumer<CoordinateAction> consumer) {
        disposables.add(EventBus.getInstance().observeEvent(CoordinateAction.class)
                .filter(newServiceRequest(name))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }

    public void registerObserver() {
        observe("PhotoLogic.action_command", action -> onCommand(action.getMessage()));
        observe("PhotoLogic.action_authorized", action -> onAuthorized());
        observe("PhotoLogic.action_response", action -> sendResult((byte) 101, action.getColumn(), action.getSpan(), ""));
        observe("PhotoLogic.action_refuse", action -> {
            sendResult((byte) 101, action.getColumn(), action.getSpan(), "in bad mood");
            stopProxy();
        });
        observe("PhotoLogic.action_load_response",
                action -> sendResult((byte) 103, action.getRow(), action.getCount(), action.getTitle()));
        // The photo window posts its scale with rxPost, on the bus's Flowable side.
        disposables.add(EventBus.getInstance().observeRx(CoordinateAction.class)
                .filter(newServiceRequest("PhotoLogic.action_scale_to_client"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendScale));
        observe("PhotoLogic.action_rotate_to_client", this::sendRotate);
        observe("PhotoLogic.action_close", action -> sendClose(action.getChecked()));
        observe("PhotoLogic.action_request_lcx_ip", this::onRequestProxy);
        observe("PhotoLogic.action_stop_venom", action -> stopProxy());
    }

    @Override
    public void removeObserver() {
        disposables.clear();
        stopProxy();
    }
}
