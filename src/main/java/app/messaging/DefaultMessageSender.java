/*
 * Sends outgoing protocol messages to remote peers over their RTC connections, either to one peer
 * looked up by uid or to every open connection. Each public method builds a message through a
 * SystemUtil builder with fixed byte arguments and fills it from preferences, app config or caller
 * arguments. It then hands the message to sendToUid or broadcastMessage. Nothing is queued or
 * retried: a message for a uid without a connection is dropped after an error log, and the caller
 * is not told.
 */
package app.messaging;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.connect.ActiveState;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.connect.FullScreenMessage;
import com.renvivex.obvara.protocol.connect.WindowCount;
import com.renvivex.obvara.protocol.flexible.ControlModeMessage;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.protocol.webrtc.Sdp;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.FlavorUtils;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.webcast.R;

import app.AppContext;
import log.Logger;

import java.util.List;

public class DefaultMessageSender implements MessageSender {

    /**
     * Used only by broadcastControlMode, to turn a ControlModeMessage into the JSON text of a
     * flexible message.
     */
    private final Gson gson = new Gson();

    /**
     * The connection is looked up again on every send, so a peer that went away since the last
     * call only produces the error log; no exception reaches the caller.
     */
    private void sendToUid(String uid, Message message) {
        RtcPeer connection = WebcastConnManager.getInstance().getConnection(uid);
        if (connection != null) {
            connection.sendMessage(message);
        } else {
            Logger.error("MessageSender", "Can't find connection with uid:" + uid);
        }
    }

    /**
     * Sends the same message instance to each connection in turn; with no connections nothing is
     * sent and nothing is logged.
     */
    private void broadcastMessage(Message message) {
        List<RtcPeer> connections = WebcastConnManager.getInstance().getAllConnections();
        for (RtcPeer connection : connections) {
            connection.sendMessage(message);
        }
    }


    @Override
    public void sendSdpOffer(String uid, String sdp) {
        // The offer and the answer below differ only in the last build argument: 1 here, 101 for
        // the answer.
        Sdp m = SystemUtil.buildMessageOfClass(Sdp.class, (byte) 16,
            (byte) 1);
        // The sdp text is sent unchanged; this method creates no connection, so the uid must
        // already have one in WebcastConnManager.
        m.setSdp(sdp);
        sendToUid(uid, m);
    }

    @Override
    public void sendConnectResponse(String uid, int messageId) {
        // Unlike buildMessageOfClass, buildMessageWithType takes the caller's messageId, so this
        // response carries the id of the request it answers.
        ConnectResponse response = SystemUtil.buildMessageWithType(ConnectResponse.class,
            messageId, (byte) 1, (byte) 101);

        response.setResultType(1);
        // 1 when mastering is enabled in preferences, otherwise 0.
        response.setControlMode(PreferenceStore.isMasteringEnabled() ? 1 : 0);
        response.setReceiverType(2);
        // An unset device name is sent as an empty string, not null.
        response.setReceiverName(PreferenceStore.getString("device_name", ""));
        response.setReceiverVersion(SystemUtil.getAppVersionName());
        // Dashes are stripped from the UUID, so "ab-12-cd" would be sent as "ab12cd".
        response.setDeviceUuid(UUIDUtil.getId(AppContext.getApp().getContext()).replaceAll("-", ""));
        response.setMaxWindowCount(AppConfig.getMaxScreens());//最大屏幕个数
        response.setFlavor(FlavorUtils.getFlavorName());
        response.setTouchable(!SystemUtil.needHideTouchDriver());
        response.setSupportKeyboard(SystemUtil.isKeyboardSupported());
        Resources res = AppContext.getApp().getContext().getResources();
        // Read from resources on every call rather than cached.
        int countdownTime = res.getInteger(R.integer.trail_time_for_unactive_app);
        response.setServerCountdownTime(countdownTime);
        response.setMaxWebcastWindow(AppConfig.maxWebcastLimit);
        sendToUid(uid, response);
    }

    @Override
    public void sendMessage(String uid, Message message) {
        sendToUid(uid, message);
    }

    @Override
    public void sendWindowSize(String uid, int screenWdith, int screenHeight) {
        WindowSize size = SystemUtil.buildMessageOfClass(WindowSize.class,
                (byte) 6, (byte) 105);
        size.setScreenWidth(screenWdith);
        size.setScreenHeight(screenHeight);

        sendToUid(uid, size);
    }

    /**
     * 发送投屏数给接收端
     */
    @Override
    public void sendWindowCount(String uid, int windowCount) {
        WindowCount m = SystemUtil.buildMessageOfClass(WindowCount.class, (byte) 1, (byte) 106);
        m.setNumOfWindows(windowCount);
        // TextUtils.isEmpty is true for both null and "", so either value broadcasts the count to
        // every connection instead of looking up one peer.
        if (TextUtils.isEmpty(uid)) {
            broadcastMessage(m);
        } else {
            sendToUid(uid, m);
        }
    }

    /**
     * Only an auth value exactly equal to "01" counts as activated; any other value, including
     * null, gives 0, because equals is called on the literal.
     */
    @Override
    public void sendActiveState(String uid) {
        //0表示未激活，1表示激活
        int activated = "01".equals(AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth()) ? 1 : 0;

        Logger.info("MessageSender", "sendActivatedStatus: " + activated+" uid: "+uid);
        ActiveState activeState = SystemUtil.buildMessageOfClass(ActiveState.class, (byte) 1,
            (byte) 109);
        activeState.setActivated(activated);
        sendToUid(uid, activeState);
    }

    @Override
    public void sendSdpAnswer(String uid, String sdp) {
        Sdp m = SystemUtil.buildMessageOfClass(Sdp.class, (byte) 16,
            (byte) 101);
        m.setSdp(sdp);
        sendToUid(uid, m);
    }

    @Override
    public void sendScreenShareResponse(String uid, int resultType, int windowCount) {
        // The message id is fixed at 0 here, unlike sendConnectResponse and sendFullScreenState,
        // which take one from the caller.
        BaseResponse response = SystemUtil.buildMessageWithType(ScreenShareResponse.class, 0,
            (byte) 6, (byte) 102);
        response.setResultType(resultType);
        response.setFailReason("");
        sendToUid(uid, response);

        // The count follows only a result type of 1. Because it goes through sendWindowCount, an
        // empty uid sends the response to a uid lookup but broadcasts the count to all
        // connections.
        if (resultType == 1) {
            sendWindowCount(uid, windowCount);
        }
    }

    @Override
    public void sendFullScreenState(String uid, boolean isFullScreen, int messageId) {
        FullScreenMessage message = SystemUtil.buildMessageWithType(FullScreenMessage.class,
            messageId, (byte) 1, (byte) 105);
        message.setFullScreen(isFullScreen);
        sendToUid(uid, message);
    }

    @Override
    public void sendCloseResponse(String uid, int windowCount) {
        CloseBaseResponse m = SystemUtil.buildMessageOfClass(CloseBaseResponse.class,
            (byte) 6, (byte) 103);
        // The window count is stored in the response's type field.
        m.setType(windowCount);
        sendToUid(uid, m);
    }

    @Override
    public void broadcastControlMode(boolean enable) {
        // Built directly, not through SystemUtil; messageId 5 and the mode are set before
        // serialisation so both appear in the JSON that buildFlexibleMessage wraps and that goes
        // to every connection.
        ControlModeMessage message = new ControlModeMessage();
        message.setMode(enable ? 1 : 0);
        message.setMessageId(5);
        broadcastMessage(SystemUtil.buildFlexibleMessage(gson.toJson(message)));
    }
}
