/*
 * Connects cast senders to a web receiver that talks to this app over a websocket. LAUNCH, CONNECT
 * and CLOSE requests become system-namespace JSON envelopes. Each one is written to the receiver's
 * channel, or queued until the receiver first sends a message; that first message sets the channel
 * and flushes the queue. Messages from the receiver are handled by type. A ready event answers the
 * last sender with a receiver status, setappstate stores the status text, and an MDX session
 * status either answers a waiting getMdxSessionStatus request or is forwarded to the last sender.
 * The constructor registers with the websocket server and the connection-namespace handler, and
 * stop removes both registrations.
 */
package com.evrebex.libcast.protocol.apps;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.evrebex.libcast.CastManager;
import com.evrebex.libcast.LocalMessenger;
import com.evrebex.libcast.data.proto.CastChannel;
import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.ProtocolRouter;
import com.evrebex.libcast.protocol.model.CastDeviceVolumeData;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.CastSystemModels;
import com.evrebex.libcast.protocol.model.ConnectRequestInfo;
import com.evrebex.libcast.protocol.model.MdxInfo;
import com.evrebex.libcast.protocol.model.Payload;
import com.evrebex.libcast.protocol.model.ReceiverModels;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import log.Logger;

import app.cast.transport.WebSocketServer;

import app.net.NetUtils;
import app.net.Task;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import websocket.WebSocketHandler;

@Keep
public abstract class BaseWebApp extends BaseApp implements WebSocketHandler.WebSocketListener {

    private static final String TAG = "BaseWebApp";
    /**
     * Null until the web receiver sends its first message. Every received message sets it again,
     * so writes go to the channel that sent most recently.
     */
    private Channel mWebsocketChannel;

    /**
     * Handles app-namespace requests. getMdxSessionStatus is answered now or later. LAUNCH records
     * the sender's channel in mChannel and sends a ready event to the receiver. Any other type is
     * only logged.
     */
    @Override
    public void handleMessageWrapper(CastMessageWrapper message) {

        Payload.Message msg = Payload.parsePayload(message.getMessage(), Payload.Message.class);
        String type = msg.getType();
        Logger.info(TAG, "BaseWebApp handle message type: " + type);
        // Stored before dispatch because later replies from the receiver go back through the last
        // handled request: the ready status and forwarded MDX status.
        mLastMessageWrapper = message;
        if ("getMdxSessionStatus".equals(type)) {
            handGetMdxSessionStatus(message);
        } else if ("LAUNCH".equals(type)) {
            mChannel = message.getChannel();
            String launchResp = getLauncherResponse(message);
            Logger.info(TAG, "launchResp: " + launchResp);
            if (mWebsocketChannel == null) {
                Logger.info(TAG, "cache response for launch");
                // The queued launch response is flushed in onMessageReceived once the receiver
                // connects.
                mCacheWebSocketMessage.add(launchResp);
            } else {
                Logger.info(TAG, "write response for launch");
                mWebsocketChannel.writeAndFlush(new TextWebSocketFrame(launchResp));
            }
        } else {
            Logger.warn(TAG, "not handle type: " + type);
        }
    }

    /**
     * Turns CONNECT and CLOSE into senderconnected and senderdisconnected events. It does this
     * only when the message is addressed to this app's transportId and additionInfo is a
     * ConnectRequestInfo. In every other case systemResponse stays null and nothing is sent.
     */
    @Override
    public void handleMessageWrapper(CastMessageWrapper message, Object additionInfo) {
        Payload.Message msg = Payload.parsePayload(message.getMessage(), Payload.Message.class);
        String type = msg.getType();
        Logger.info(TAG, "BaseWebApp handle message type: " + type + " additionInfo: " + additionInfo);
        mLastMessageWrapper = message;
        String destinationId = message.getMessage().getDestinationId();
        Logger.info(TAG, "destinationId: " + destinationId + " transportId: " + transportId);
        if (destinationId.equals(transportId)) {
            String systemResponse = null;
            if ("CONNECT".equals(type)) {
                if (additionInfo instanceof ConnectRequestInfo) {
                    systemResponse = getConnectSystemResponse(message, (ConnectRequestInfo) additionInfo);
                }
            } else if ("CLOSE".equals(type)) {
                if (additionInfo instanceof ConnectRequestInfo) {
                    systemResponse = getCloseSystemResponse(message, (ConnectRequestInfo) additionInfo);
                }
            }
            Logger.info(TAG, "systemResponse: " + systemResponse);
            // isEmpty also covers the null left when the type or additionInfo did not match.
            if (!TextUtils.isEmpty(systemResponse)) {
                if (mWebsocketChannel == null) {
                    Logger.info(TAG, "cache response");
                    mCacheWebSocketMessage.add(systemResponse);
                } else {
                    mWebsocketChannel.writeAndFlush(new TextWebSocketFrame(systemResponse));
                }
            }
        }


    }

    /**
     * Envelope written to the web receiver. data carries the event already serialized to a JSON
     * string, so the event is nested as a string value, not as an object.
     */
    static class SystemMessageEnvelope {
        @SerializedName("namespace")
        @Expose
        private String namespace;
        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("data")
        @Expose
        private String data;
        @SerializedName("userAgent")
        @Expose
        private String userAgent;

        /**
         * The sender id and namespace are fixed; only the user agent and event data vary.
         */
        public SystemMessageEnvelope(String userAgent, String data) {
            this.userAgent = userAgent;
            this.senderId = "SystemSender";
            this.data = data;
            this.namespace = "urn:x-cast:com.google.cast.system";
        }

        /**
         * Event payload whose type is ready, senderconnected or senderdisconnected. Session,
         * application and version fields are set only for the ready event, through the static
         * setters below.
         */
        private static class SystemEventData {
            @SerializedName("type")
            @Expose
            String type;
            @SerializedName("senderId")
            @Expose
            String senderId;
            @SerializedName("userAgent")
            @Expose
            String userAgent;
            @SerializedName("reason")
            @Expose
            private String reason;

            public SystemEventData(String type, String senderId, String userAgent, String reason) {
                this.type = type;
                this.senderId = senderId;
                this.userAgent = userAgent;
                this.reason = reason;
            }

            @SerializedName("sessionId")
            @Expose
            private String sessionId;


            @SerializedName("launchingSenderId")
            @Expose
            private String launchingSenderId;

            @SerializedName("applicationId")
            @Expose
            private String applicationId;

            @SerializedName("applicationName")
            @Expose
            private String applicationName;

            @SerializedName("version")
            @Expose
            private String version;

            @SerializedName("systemVersion")
            @Expose
            private String systemVersion;

            /**
             * The setters take the instance as an argument and assign one private field each.
             */
            static void setApplicationId(SystemEventData eventData, String applicationId) {
                eventData.applicationId = applicationId;
            }

            static void setApplicationName(SystemEventData eventData, String applicationName) {
                eventData.applicationName = applicationName;
            }

            static void setLaunchingSenderId(SystemEventData eventData, String senderId) {
                eventData.launchingSenderId = senderId;
            }

            static void setSessionId(SystemEventData eventData, String sessionId) {
                eventData.sessionId = sessionId;
            }

            static void setSystemVersion(SystemEventData eventData, String systemVersion) {
                eventData.systemVersion = systemVersion;
            }

            static void setVersion(SystemEventData eventData, String version) {
                eventData.version = version;
            }
        }
    }

    // Responses produced before the web receiver has connected over the websocket wait here.
    private Queue<String> mCacheWebSocketMessage;

    /**
     * Builds a senderdisconnected event for the message's source with a fixed reason string. The
     * user agent from the connect info goes into both the event and the envelope.
     */
    private String getCloseSystemResponse(CastMessageWrapper message, ConnectRequestInfo rs) {
        String senderId = message.getMessage().getSourceId();
        String userAgent = rs.getUserAgent();
        String reason = "disconnect reason";
        SystemMessageEnvelope.SystemEventData data = new SystemMessageEnvelope.SystemEventData("senderdisconnected", senderId, userAgent, reason);
        String userAgent1 = rs.getUserAgent();
        // The event is serialized first so the envelope's data field holds it as JSON text.
        String eventDataStr = ProtocolHandler.GSON.toJson(data);
        SystemMessageEnvelope systemMessageEnvelope = new SystemMessageEnvelope(userAgent1, eventDataStr);
        return ProtocolHandler.GSON.toJson(systemMessageEnvelope);
    }

    /**
     * Same shape as the close response, but with type senderconnected and no reason.
     */
    private String getConnectSystemResponse(CastMessageWrapper message, ConnectRequestInfo rs) {
        String senderId = message.getMessage().getSourceId();
        String userAgent = rs.getUserAgent();
        SystemMessageEnvelope.SystemEventData data = new SystemMessageEnvelope.SystemEventData("senderconnected", senderId, userAgent, null);
        String userAgent1 = rs.getUserAgent();
        String eventDataStr = ProtocolHandler.GSON.toJson(data);
        SystemMessageEnvelope systemMessageEnvelope = new SystemMessageEnvelope(userAgent1, eventDataStr);
        return ProtocolHandler.GSON.toJson(systemMessageEnvelope);
    }

    /**
     * Builds the ready event for a LAUNCH. It carries the launching sender from the message
     * source, the current sessionId, the app id and the display name. System version and version
     * are copied only when a sender info is registered for the sender channel's remote IP. If the
     * lookup returns null, both fields stay null.
     */
    private String getLauncherResponse(CastMessageWrapper m) {
        SystemMessageEnvelope.SystemEventData data = new SystemMessageEnvelope.SystemEventData("ready", null, null, null);
        SystemMessageEnvelope.SystemEventData.setLaunchingSenderId(data, m.getMessage().getSourceId());
        SystemMessageEnvelope.SystemEventData.setSessionId(data, sessionId);
        // The sender info is found by the remote host of the channel the LAUNCH came in on.
        String ip = NetUtils.remoteHost(m.getChannel());
        ConnectRequestInfo.SenderInfo info = CastManager.getInstance().getSenderInfoManager().getSenderInfoByIp(ip);
        Logger.info(TAG, "getLaunchResponse====ip: " + ip + " senderInfo: " + (info == null ? "null" : info.toString()));
        if (info != null) {
            SystemMessageEnvelope.SystemEventData.setSystemVersion(data, info.getSystemVersion());
            SystemMessageEnvelope.SystemEventData.setVersion(data, info.getVersion());
        }
        SystemMessageEnvelope.SystemEventData.setApplicationId(data, mAppId);
        SystemMessageEnvelope.SystemEventData.setApplicationName(data, getDisplayName());
        String eventDataStr = ProtocolHandler.GSON.toJson(data);
        // Unlike the connect and close envelopes, this one carries no user agent.
        SystemMessageEnvelope systemMessageEnvelope = new SystemMessageEnvelope(null, eventDataStr);
        return ProtocolHandler.GSON.toJson(systemMessageEnvelope);
    }

    private MdxStatusQueryTask mQueryMDXStatusTask;
    /**
     * True while a getMdxSessionStatus request waits for a status. The query task and the
     * mdxSessionStatus handler both check it.
     */
    private boolean isDelayResponseMdxSessionStatus = false;
    /**
     * Request to answer once the receiver reports a status. responseMdx clears it.
     */
    private CastMessageWrapper mWaitingCastMessageWrapper;
    private CastMessageWrapper mLastMessageWrapper;
    /**
     * Latest status from the receiver. Once set, every later getMdxSessionStatus is answered
     * immediately from it.
     */
    private CastSystemModels.MdxSessionStatus mMdxSessionStatus;

    /**
     * A second request that arrives before any status replaces the first waiting request, so only
     * the newest one gets the delayed answer.
     */
    private void handGetMdxSessionStatus(CastMessageWrapper message) {
        if (mMdxSessionStatus == null) {
            // No status yet: remember the request and ask the receiver for it shortly.
            mWaitingCastMessageWrapper = message;
            isDelayResponseMdxSessionStatus = true;
            // The query runs after a three-second delay. It writes to the receiver only if the
            // channel exists and the status is still missing.
            Task.schedule(mQueryMDXStatusTask, 3L, TimeUnit.SECONDS);
        } else {
            responseMdx(message, mMdxSessionStatus);
        }
    }

    /**
     * Subclasses pass the app id through to BaseApp.
     */
    protected BaseWebApp(String appId) {
        super(appId);
        // The listener is added before the queue below is created, which is why onMessageReceived
        // checks the queue for null.
        WebSocketServer.getInstance().addListener(this);
        mQueryMDXStatusTask = new MdxStatusQueryTask();
        mCacheWebSocketMessage = new ConcurrentLinkedQueue<>();
        // Registers this app as the next action handler of the connection-namespace handler; stop
        // sets it back to null.
        ProtocolRouter.getInstance()
                .getHandlerByNamespace("urn:x-cast:com.google.cast.tp.connection", null)
                .setNextActionActionHandler(this);
        Logger.info(TAG, "create");
    }

    /**
     * The data string is parsed twice: first as BaseSystemData to read the type, then as the
     * concrete model for that type. Only the MDX and system namespaces are acted on, and unknown
     * types fall through silently. Malformed data throws JsonSyntaxException, which
     * onMessageReceived catches.
     */
    private void handleCastSystemMessage(CastSystemModels.CastSystemMessage msg) throws JsonSyntaxException {
        String namespace = msg.getNamespace();
        String senderId = msg.getSenderId();
        String data = msg.getData();
        CastSystemModels.BaseSystemData baseSystemData = ProtocolHandler.GSON.fromJson(data, CastSystemModels.BaseSystemData.class);
        String type = baseSystemData.getType();
        Logger.info(TAG, "handle cast system message---\n namespace: " + namespace + "\nsenderId: " + senderId + "\ntype: " + type);

        if ("urn:x-cast:com.google.youtube.mdx".equals(namespace)) {
            if ("mdxSessionStatus".equals(type)) {
                CastSystemModels.MdxSessionStatus status = ProtocolHandler.GSON.fromJson(data, CastSystemModels.MdxSessionStatus.class);
                // Cached before answering so that later requests are served without a query.
                mMdxSessionStatus = status;
                if (isDelayResponseMdxSessionStatus && mWaitingCastMessageWrapper != null) {
                    try {
                        responseMdx(mWaitingCastMessageWrapper, status);
                        isDelayResponseMdxSessionStatus = false;
                        mWaitingCastMessageWrapper = null;
                    } catch (Exception e) {
                        Logger.e(TAG, "onMessageReceived: catch exception\n" + Log.getStackTraceString(e));
                    } finally {
                        // The pending query is cancelled whether the delayed reply succeeded or
                        // threw.
                        cancelQueryTask();
                    }
                } else {
                    // No request is waiting, so the status is pushed to the last sender unasked.
                    notifyMdx(status, msg);
                }
            }
        } else if ("urn:x-cast:com.google.cast.system".equals(namespace)) {
            // Rebuilds the supported namespaces from activeNamespaces. It then answers the last
            // handled request with a receiver status that lists only this app plus the device
            // volume.
            if ("ready".equals(type)) {
                Logger.info(TAG, "handle namespace: " + namespace + " type: ready");
                // Cleared first so namespaces from an earlier ready event do not remain.
                mSupportNamespace.clear();
                CastSystemModels.Status s = ProtocolHandler.GSON.fromJson(data, CastSystemModels.Status.class);
                for (String namespaceData : s.getActiveNamespaces()) {
                    mSupportNamespace.add(new ReceiverModels.NamespaceData(namespaceData));
                }
                List<BaseApp> apps = new ArrayList<>();
                apps.add(this);
                ReceiverModels.ReceiverStatus status =
                        new ReceiverModels.ReceiverStatus(apps, CastDeviceVolumeData.getInstance());
                ProtocolHandler.response(mLastMessageWrapper, Payload.buildFromObject(mLastMessageWrapper.getMessage(), status), false);
            } else if ("setappstate".equals(type)) {
                // Parsed as a generic JSON object, and statusText is read from it into the
                // inherited statusText field.
                JsonElement jsonData = ProtocolHandler.GSON.fromJson(data, JsonElement.class);
                JsonObject dataObj = jsonData.getAsJsonObject();
                statusText = dataObj.get("statusText").getAsString();
                Logger.info(TAG, "type setappstate statusText: " + statusText);
            }
        }
    }

    private void cancelQueryTask() {
        Task.cancel(mQueryMDXStatusTask);
    }

    /**
     * Copies four fields of the status data (screen id, device id, lounge token and refresh
     * interval) into a new mdxSessionStatus object. It sends that object as the reply to the given
     * request, then clears the waiting request.
     */
    private void responseMdx(CastMessageWrapper message, CastSystemModels.MdxSessionStatus status) {
        JsonObject dst = new JsonObject();
        dst.addProperty("type", "mdxSessionStatus");
        JsonObject data = new JsonObject();

        data.addProperty("screenId", status.getData().getScreenId());
        data.addProperty("deviceId", status.getData().getDeviceId());
        data.addProperty("loungeToken", status.getData().getLoungeToken());
        data.addProperty("loungeTokenRefreshIntervalMs", status.getData().getLoungeTokenRefreshIntervalMs());
        dst.add("data", data);
        Logger.log("responseMdx: " + dst.toString());
        ProtocolHandler.response(message, Payload.buildFromJson(message.getMessage(), dst), false);
        mWaitingCastMessageWrapper = null;
    }

    /**
     * Unlike responseMdx, the whole status object is serialized. The namespace and destination
     * come from the receiver's message, not from the last request.
     */
    private void notifyMdx(CastSystemModels.MdxSessionStatus status, CastSystemModels.CastSystemMessage msg) {
        // Reply to the last sender: source and destination are swapped.
        CastChannel.CastMessage message = CastChannel.CastMessage.newBuilder(mLastMessageWrapper.getMessage()).setNamespace(msg.getNamespace())
                .setSourceId(mLastMessageWrapper.getMessage().getDestinationId())
                .setDestinationId(msg.getSenderId())
                .build();
        ProtocolHandler.response(mLastMessageWrapper, Payload.buildMessage(message, ProtocolHandler.GSON.toJson(status), ""), false);
    }

    /**
     * Sets the channel before parsing, so even an unparsable message makes the receiver reachable.
     * After handling, queued responses are drained in arrival order until poll returns null.
     */
    @Override
    public void onMessageReceived(Channel channel, String message) {
        mWebsocketChannel = channel;
        try {
            CastSystemModels.CastSystemMessage msg = ProtocolHandler.GSON.fromJson(message, CastSystemModels.CastSystemMessage.class);
            Logger.info(TAG, "onMessageReceived from: " + channel.remoteAddress().toString() + " msg: " + msg);
            handleCastSystemMessage(msg);
            if (mCacheWebSocketMessage != null && !mCacheWebSocketMessage.isEmpty()) {
                String cacheMsg;
                while (true) {
                    cacheMsg = mCacheWebSocketMessage.poll();
                    if (cacheMsg == null) {
                        break;
                    } else {
                        Logger.info(TAG, "websocket write message: " + cacheMsg);
                        mWebsocketChannel.writeAndFlush(new TextWebSocketFrame(cacheMsg));
                    }
                }

            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and dropped. The queue is not flushed on this path and
            // waits for the next message.
            Logger.warn(TAG, "catch exception when from Json\n " + e);
        }
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * Sends message code 4097 through sendSticky. Its payload is an array ordered sender id, URI,
     * app id, and readers of the message rely on that order.
     */
    protected void startBrowserCast(String uri, String appId, String senderId) {
        Logger.info(TAG, "startBrowserCast: " + uri + " appId:" + appId);
        Message message = Message.obtain();
        message.what = 4097;
        message.obj = new String[]{senderId, uri, appId};
        LocalMessenger.getInstance().sendSticky(message);
    }

    /**
     * Clears the handler registration made in the constructor, sends code 4098 and removes the
     * websocket listener. It cancels any pending status query before the base stop runs.
     */
    @Override
    public void stop() {
        Logger.info(TAG, "stop");
        ProtocolRouter.getInstance()
                .getHandlerByNamespace("urn:x-cast:com.google.cast.tp.connection", null)
                .setNextActionActionHandler(null);
        Message message = Message.obtain();
        message.what = 4098;
        LocalMessenger.getInstance().send(message);
        WebSocketServer.getInstance().removeListener(this);
        cancelQueryTask();
        super.stop();
    }

    // Asks the web receiver for its MDX session status while a request is still waiting for it.
    private class MdxStatusQueryTask extends Task.Job {
        /**
         * Built once when the task is created; every run reuses the same JSON.
         */
        String queryMessage = buildQueryMessage();

        @Override
        public void onSuccess(Object result) {
            executeQuery((String) result);
        }

        /**
         * Writes the query only while a request waits and no status exists. It returns the query
         * either way, and onSuccess passes it to executeQuery, which only logs it.
         */
        @Override
        public String doInBackground() {
            if (mWebsocketChannel != null) {
                if (mMdxSessionStatus == null && isDelayResponseMdxSessionStatus) {
                    mWebsocketChannel.writeAndFlush(new TextWebSocketFrame(queryMessage));
                }
            }
            return queryMessage;
        }

        /**
         * The query asks for getMdxSessionStatus in the MDX namespace under a fixed sender id,
         * using the user agent from NetUtils.
         */
        private String buildQueryMessage() {
            MdxInfo info = MdxInfo.MdxInfoBuilder.newBuilder()
                    .setNamespace("urn:x-cast:com.google.youtube.mdx")
                    .setSenderId("sender-0")
                    .setType("message")
                    .setUserAgent(NetUtils.userAgent())
                    .setData(new MdxInfo.Data("getMdxSessionStatus", null))

                    .build();
            return ProtocolHandler.GSON.toJson(info);
        }

        public void executeQuery(String query) {
            Logger.info(TAG, "query mdx status task execute query " + query);
        }
    }

}
