package im;

import com.renvivex.imsdk.RtmqIM;
import com.renvivex.rtmq.im.jni.SingleCmdData;
import com.renvivex.rtmq.im.jni.SingleCmdReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.messaging.DefaultMessageSender;
import app.messaging.MessageSender;
import app.messaging.RtcPeer;
import app.messaging.WebRtcConnection;
import app.messaging.WebcastConnManager;
import callback.CommandCallback;
import log.Logger;
import messagecenter.MessageCenter;

/**
 * Signalling over the RTMQ IM single commands. A command from a browser carries its signalling
 * JSON (offer, answer, candidate); the first one from a uid opens a WebRtcConnection for it, and
 * every one is handed to that connection. Answers and candidates go back as single commands to the
 * same uid and platform.
 */
public final class RtmqImSignalServer implements ImSignalServer {

    private static final String TAG = "RtmqImSignalServer";

    private static volatile RtmqImSignalServer instance;

    private final MessageSender messageHandler = new DefaultMessageSender();

    private final CommandCallback singleCommandCallback = new CommandCallback() {
        @Override
        public void onCommand(Object data) {
            if (data instanceof SingleCmdData) {
                onSingleCommand((SingleCmdData) data);
            }
        }
    };

    /** Uids of the browsers whose connections this session opened. */
    private final Set<String> peers = new CopyOnWriteArraySet<>();

    private boolean listening;

    private RtmqImSignalServer() {
    }

    public static RtmqImSignalServer getInstance() {
        if (instance == null) {
            synchronized (RtmqImSignalServer.class) {
                if (instance == null) {
                    instance = new RtmqImSignalServer();
                }
            }
        }
        return instance;
    }

    /**
     * Starts taking the browsers' commands; ImServerHelper calls it once the IM login is done.
     */
    synchronized void listen() {
        if (!listening) {
            RtmqIM.i().getCommandApi().addSingleCommandCallback(this, singleCommandCallback);
            listening = true;
        }
    }

    private void onSingleCommand(SingleCmdData data) {
        String uid = data.fromUid;
        String message = data.msg == null ? "" : new String(data.msg);
        Logger.info(TAG, "signal from uid:" + uid + " platform:" + data.fromPlatform);
        RtcPeer connection = WebcastConnManager.getInstance().getConnection(uid);
        if (connection == null) {
            connection = new WebRtcConnection(uid, data.fromPlatform, this, messageHandler);
            WebcastConnManager.getInstance().addConnection(uid, connection);
            peers.add(uid);
        }
        connection.onSignalMessage(message);
    }

    @Override
    public boolean isConnected() {
        return RtmqIM.i().isLogin();
    }

    @Override
    public void sendMessage(String uid, int platform, String message) {
        ArrayList<String> toUid = new ArrayList<>(Collections.singletonList(uid));
        ArrayList<Integer> toPlatform = new ArrayList<>(Collections.singletonList(platform));
        RtmqIM.i().getCommandApi().sendSingleCommandAsync(
                new SingleCmdReq(MessageCenter.getAppId(), toUid, toPlatform, message));
    }

    /**
     * Closes every browser connection, stops taking commands and logs out of the IM server.
     */
    @Override
    public synchronized void disconnect() {
        Logger.info(TAG, "disconnect");
        for (String uid : peers) {
            WebcastConnManager.getInstance().removeConnection(uid);
        }
        peers.clear();
        if (listening) {
            RtmqIM.i().getCommandApi().removeSingleCommandCallback(this);
            listening = false;
        }
        RtmqIM.i().logout();
    }

    @Override
    public MessageSender getMessageHandler() {
        return messageHandler;
    }
}
