/*
 * Drives one remote desktop session for the identifier it is given. prepare may send the screen
 * size and arms a 10-second timeout. Server replies arrive as sticky
 * "RemoteDesktopLogic.action_receive" ToggleActions and are routed by command id. A prepare
 * response with result 1 starts the connector. The connector posts start_request or stop_request,
 * and the logic turns these into a CastStartRequest or a teardown. Several outcome actions,
 * failures and removeObserver cancel the timeout. When it fires, the timeout sends a stop command,
 * disconnects and posts "RemoteDesktopLogic.timeout".
 */
package com.renvivex.obvara.server.module.screensync.common.remotescreen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.remotedesktop.CastStartRequest;
import com.renvivex.obvara.protocol.remotedesktop.MarkModeMessage;
import com.renvivex.obvara.protocol.remotedesktop.MarkStateMessage;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.CollectionAction;
import com.renvivex.obvara.server.module.base.component.action.ToggleAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.screensync.R;
import com.renvivex.obvara.server.module.screensync.secondary.network.FrameListener;
import com.renvivex.obvara.server.module.screensync.secondary.network.SocketClient;
import com.renvivex.obvara.server.module.screensync.utils.MessageSender;

import app.AppContext;

import action.ActionFilter;
import action.EventBus;
import action.ObserverHolderBase;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


public class RemoteDesktopLogic extends ObserverHolderBase {

    /**
     * The message code the main-thread handler uses for the pending timeout; removeMessages with
     * it cancels the timeout.
     */
    private static final int MSG_STOP_CAST_WHAT = 0x112;
    /**
     * 10 * 1000 = 10000 ms.
     */
    private static final int MSG_STOP_CAST_DELAY = 1000 * 10;

    private RemoteDesktopConnector connector;

    /**
     * Bound to the main looper, so the timeout runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STOP_CAST_WHAT) {
                // When the timeout fires, the server is asked to stop, the connector is torn down,
                // and the timeout action is posted.
                sendCastStopRequest();
                connector.disconnect();
                EventBus.getInstance().post(
                    new ToggleAction("RemoteDesktopLogic.timeout")
                );
            }
        }
    };
    private String identifier;

    public RemoteDesktopLogic(String identifier) {
        Logger.debug("ScreenGroup", "remote desktop logic init identifier = " + identifier);
        // identifier must be set before registerObserver, because the tagged subscriptions read
        // it.
        connector = new RemoteDesktopConnector(identifier);
        this.identifier = identifier;
        registerObserver();
    }

    private void onServerMessage(com.renvivex.obvara.protocol.Message message) {
        handleServerAction(message);
    }

    private void sendScreenSize() {
        WindowSize screen = new WindowSize();
        int screenWidth = SystemUtil.getScreenWidth();
        int screenHeight = SystemUtil.getScreenHeight();
        screen.setScreenWidth(screenWidth);
        screen.setScreenHeight(screenHeight);
        // Command group 4, sub-command 1, carrying the screen width and height.
        MessageSender.sendCommandWithMessage((byte) 4, (byte) 1,
            screen);
    }

    private void sendCastStartRequest(String address) {
        String ip = address.substring(0, address.lastIndexOf(':'));
        int port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));

        CastStartRequest request = new CastStartRequest();
        request.setPort(port);
        request.setClientIp(ip);
        request.setDeviceId(UUIDUtil.getId(AppContext.getApp().getContext()));

        byte commandId;
        // Role 2 uses command 7 and other roles use 2; the value is read only in the branch that
        // calls MessageSender.
        if (AppContext.getApp().getScreenSyncRole() == 2) {
            commandId = 7;
        } else {
            commandId = 2;
        }

        Logger.debug("ScreenGroup",
            "connect to mirror server, notify admin result: " + request);

        // Role 1 does not send the request itself; it posts it with this identifier as a
        // CollectionAction for the sync logic.
        if (AppContext.getApp().getScreenSyncRole() == 1) {
            EventBus.getInstance().post(
                new CollectionAction(
                    "ScreenSyncLogic.action_ready_to_sync_others",
                    identifier,
                    request
                )
            );
        } else {
            MessageSender.sendCommandWithMessage(
                (byte) 4, commandId, request
            );
        }
    }

    private void sendCastStopRequest() {
        // Command group 4, sub-command 3, with no payload.
        MessageSender.sendCommand((byte) 4, (byte) 3);
    }

    private void handlePrepareResponse(com.renvivex.obvara.protocol.Message message) {
        // The message must be a RemoteDesktopResponse, or the cast throws ClassCastException.
        RemoteDesktopResponse response =
            (RemoteDesktopResponse) message;
        Logger.debug("ScreenSync", "handle prepare response action: " + response.toString());

        // Result 1 starts the video connection and leaves the timeout armed. The timeout is
        // cleared later by success, quit or another listed action.
        if (response.getResultType() == 1) {
            String videoIp = response.getVideoIp();
            if (TextUtils.isEmpty(videoIp)) {
                // An empty video IP falls back to the IP of the control socket's server.
                videoIp = SocketClient.INSTANCE.getServerIp();
            }
            connector.connect(videoIp, response.getVideoPort());
        } else if (response.getResultType() == -101) {
            // The timeout is not removed here, but out_of_limitation is in the list that
            // removeObserver's quit subscription handles, and that subscription clears it.
            EventBus.getInstance().post(
                new ToggleAction("RemoteDesktopLogic.out_of_limitation")
            );
        } else if (response.getResultType() == -102) {
            handler.removeMessages(MSG_STOP_CAST_WHAT);

            // Senders with a message version below 2 get a generic refusal string; newer ones get
            // the server_deny action.
            if (message.getVersion() < 2) {
                EventBus.getInstance().post(new ToggleAction("RemoteDesktopLogic.fail",
                    R.string.string_desktop_sync_refuse));
            } else {
                EventBus.getInstance().post(new ToggleAction("RemoteDesktopLogic.action_server_deny"));
            }
        } else if (response.getResultType() == -100) {
            handler.removeMessages(MSG_STOP_CAST_WHAT);

            EventBus.getInstance().post(new ToggleAction("RemoteDesktopLogic.fail",
                R.string.string_desktop_sync_failed));
        } else {
            // Any other result code also cancels the timeout, and the server's reason is shown
            // when it has one.
            handler.removeMessages(MSG_STOP_CAST_WHAT);

            String failReason = ((BaseResponse) message).getFailReason();
            if (TextUtils.isEmpty(failReason)) {
                EventBus.getInstance().post(new ToggleAction("RemoteDesktopLogic.fail",
                    R.string.string_desktop_sync_unknown_failure));
            } else {
                EventBus.getInstance().post(new ToggleAction("RemoteDesktopLogic.fail",
                    failReason));
            }
        }
    }

    private void handleActionEvent(ToggleAction action) {
        onServerMessage(action.getMessage());
        // The sticky ToggleAction is removed after handling so it is not replayed to a later
        // sticky subscriber.
        EventBus.getInstance().removeSticky(ToggleAction.class);
    }

    private void handleServerAction(com.renvivex.obvara.protocol.Message message) {
        byte commandId = message.getCommandId();

        Logger.debug("ScreenGroup", "onHandleServerAction commandId: " + commandId);
        // Command ids other than 6, 5, 101 and 103 are only logged.
        if (commandId == 6) {
            MarkModeMessage markModeMessage = (MarkModeMessage) message;

            ToggleAction action = new ToggleAction("RemoteDesktopLogic.action_mark_mode");
            // The mark mode goes in obj and the pen color in arg1.
            action.setObj(markModeMessage.getMode());
            action.setArg1(markModeMessage.getPenColor());

            EventBus.getInstance().post(action);
        } else if (commandId == 5) {
            ToggleAction action = new ToggleAction("RemoteDesktopLogic.action_mark_state");
            action.setObj(((MarkStateMessage) message).getState());
            EventBus.getInstance().post(action);
        } else if (commandId == 101) {
            // 请求响应
            handlePrepareResponse(message);
        } else if (commandId == 103) {
            int reason = ((CloseBaseResponse) message).getType();

            // Close types 1 and 2 both map to 2, 3 stays 3, and any other value is passed on
            // unchanged. For example, type 1 posts reason 2.
            if (reason == 1 || reason == 2) {
                reason = 2;
            } else if (reason == 3) {
                reason = 3;
            }
            EventBus.getInstance().post(new ToggleAction("RemoteDesktopLogic.action_stop_copy", reason));
        }
    }

    public void prepare() {
        // Only role 0 sends its screen size.
        if (AppContext.getApp().getScreenSyncRole() == 0) {
            sendScreenSize();
        }

        // The secondary screen's control mode from the main screen's connect response; 0 when
        // this panel is no group member.
        int controlMode = AppContext.getApp().getScreenSyncClientLogic() == null ? 0
                : AppContext.getApp().getScreenSyncClientLogic().getControlMode();
        Logger.debug("RemoteDesktopLogic", "handle remote desktop prepare request controlMode: " + controlMode);

        // stop the cast if no result arrives in time
        if (controlMode == 0) {
            // The timeout is armed only when controlMode is 0.
            handler.sendEmptyMessageDelayed(MSG_STOP_CAST_WHAT, MSG_STOP_CAST_DELAY);
        }
    }

    public void setConnectionListener(FrameListener listener) {
        // Reaches a decoder only on the connector's next connect.
        connector.setListener(listener);
    }

    public void registerObserver() {
        Logger.debug("ScreenGroup", "remote desktop register observer");

        Disposable toggleActionStartRequest = subscribeWithTag(ToggleAction.class, identifier,
            new String[]{"RemoteDesktopLogic.start_request"})
            .subscribe(new Consumer<ToggleAction>() {
                @Override
                public void accept(ToggleAction event) {
                    // obj is the "host:port" string the connector posted on a successful connect.
                    sendCastStartRequest(String.valueOf(event.getObj()));
                }
            });
        disposables.add(toggleActionStartRequest);

        // Like the start request, only this logic's connector stops it.
        Disposable toggleActionStopRequest = subscribeWithTag(ToggleAction.class, identifier,
            new String[]{"RemoteDesktopLogic.stop_request"})
            .subscribe(new Consumer<ToggleAction>() {
                @Override
                public void accept(ToggleAction event) {
                    // Reached after a failed connect, and role 0 also tells the server to stop
                    // casting.
                    connector.disconnect();

                    if (AppContext.getApp().getScreenSyncRole() == 0) {
                        sendCastStopRequest();
                    }
                }
            });
        disposables.add(toggleActionStopRequest);

        Disposable toggleActionStickyAction = EventBus.getInstance().observeStickyEvent(ToggleAction.class)
            .filter(new ActionFilter("RemoteDesktopLogic.action_receive", identifier))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action -> handleActionEvent(action));
        disposables.add(toggleActionStickyAction);

        // These actions are not filtered by identifier, so any of them cancels this logic's
        // pending timeout.
        Disposable toggleActionQuit = subscribe(ToggleAction.class, new String[]{
            "RemoteDesktopLogic.quit",
            "RemoteDesktopLogic.keyboard",
            "RemoteDesktopLogic.out_of_limitation",
            "RemoteDesktopLogic.timeout",
            "RemoteDesktopLogic.success"
        }).subscribe(new Consumer<ToggleAction>() {
            @Override
            public void accept(ToggleAction event) {
                handler.removeMessages(MSG_STOP_CAST_WHAT);
            }
        });
        disposables.add(toggleActionQuit);
    }

    @Override
    public void removeObserver() {
        // Subscriptions are dropped first, then the timeout is cancelled and the connection torn
        // down, so no event restarts anything afterwards.
        super.removeObserver();
        handler.removeMessages(MSG_STOP_CAST_WHAT);
        connector.disconnect();
    }
}
