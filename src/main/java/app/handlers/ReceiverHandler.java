package app.handlers;

import com.evrebex.libcast.CastManager;
import com.evrebex.libcast.PlaybackListener;
import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.apps.AppBootstrap;
import com.evrebex.libcast.protocol.apps.BaseApp;
import com.evrebex.libcast.protocol.model.CastDeviceVolumeData;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.Payload;
import com.evrebex.libcast.protocol.model.ReceiverModels;
import com.evrebex.libcast.protocol.model.inter.AppAvailabilities;
import com.google.gson.JsonObject;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

import log.Logger;

/**
 * The receiver namespace: status, app availability, and launching and stopping the receiver apps
 * of AppBootstrap. A launch first goes through the app's accept gate (CastManager's info
 * provider), which may ask the user; a refused launch gets LAUNCH_ERROR.
 */
public class ReceiverHandler extends ProtocolHandler {
    private static final String TAG = "CastReceiverHandler";

    @Override
    public void handleMessageWrapper(CastMessageWrapper message) {
        Payload.Message msg = Payload.parsePayload(message.getMessage(), Payload.Message.class);
        String type = msg == null ? null : msg.getType();
        Logger.info(TAG, "receiver message type: " + type);
        if ("GET_STATUS".equals(type)) {
            sendStatus(message);
        } else if ("GET_APP_AVAILABILITY".equals(type)) {
            sendAvailability(message);
        } else if ("LAUNCH".equals(type)) {
            launch(message);
        } else if ("STOP".equals(type)) {
            ReceiverModels.StopMessage stop = Payload.parsePayload(message.getMessage(), ReceiverModels.StopMessage.class);
            AppBootstrap.getInstance().stopApp(stop == null ? null : stop.getSessionId(), message.getMessage().getSourceId());
            sendStatus(message);
        }
        super.handleMessageWrapper(message);
    }

    private void sendStatus(CastMessageWrapper message) {
        ReceiverModels.ReceiverStatus status = new ReceiverModels.ReceiverStatus(
                AppBootstrap.getInstance().getLaunchedApps(), CastDeviceVolumeData.getInstance());
        response(message, Payload.buildFromObject(message.getMessage(), status));
    }

    private void sendAvailability(CastMessageWrapper message) {
        ReceiverModels.AppAvailabilityReq request = Payload.parsePayload(message.getMessage(), ReceiverModels.AppAvailabilityReq.class);
        Map<String, AppAvailabilities.AppAvailability> availability = new HashMap<>();
        if (request != null && request.getAppId() != null) {
            for (Object appId : request.getAppId()) {
                availability.put((String) appId, AppBootstrap.getInstance().isAppAvailable((String) appId)
                        ? AppAvailabilities.AppAvailability.APP_AVAILABLE
                        : AppAvailabilities.AppAvailability.APP_UNAVAILABLE);
            }
        }
        response(message, Payload.buildFromObject(message.getMessage(), new ReceiverModels.AppAvailabilityResp(availability)));
    }

    private void launch(CastMessageWrapper message) {
        ReceiverModels.Launch launch = Payload.parsePayload(message.getMessage(), ReceiverModels.Launch.class);
        String appId = launch == null ? null : launch.getAppId();
        if (appId == null || !AppBootstrap.getInstance().isAppAvailable(appId)) {
            sendLaunchError(message, "NOT_FOUND");
            return;
        }
        PlaybackListener gate = CastManager.getInstance().getInfoProvider();
        if (gate == null) {
            startApp(message, appId);
            return;
        }
        String ip = "";
        int port = 0;
        SocketAddress address = message.getChannel().remoteAddress();
        if (address instanceof InetSocketAddress) {
            ip = ((InetSocketAddress) address).getAddress().getHostAddress();
            port = ((InetSocketAddress) address).getPort();
        }
        gate.onConnectRequest(new PlaybackListener.PlaybackCallback() {
            @Override
            public void onConnected() {
                startApp(message, appId);
            }

            @Override
            public void onDisconnected() {
                sendLaunchError(message, "CANCELLED");
            }
        }, ip, port);
    }

    private void startApp(CastMessageWrapper message, String appId) {
        BaseApp app = AppBootstrap.getInstance().launchApp(appId, message.getMessage().getSourceId());
        if (app == null) {
            sendLaunchError(message, "NOT_FOUND");
            return;
        }
        Logger.info(TAG, "launched app " + appId + " session: " + app.getSessionId());
        // The app takes the launch too: a web app keeps the sender's channel and greets its page.
        app.handleMessageWrapper(message);
        sendStatus(message);
    }

    private void sendLaunchError(CastMessageWrapper message, String reason) {
        JsonObject error = new JsonObject();
        error.addProperty("type", "LAUNCH_ERROR");
        error.addProperty("reason", reason);
        response(message, Payload.buildFromJson(message.getMessage(), error));
    }
}
