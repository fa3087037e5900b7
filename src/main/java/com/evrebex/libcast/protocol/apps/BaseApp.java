/*
 * Base for cast apps that are themselves protocol handlers, so the router can hand them messages
 * addressed to their transport or session id. The fields marked for Gson describe the app in
 * status payloads, while the source id and channel carry no Gson annotations. start gives the app
 * a fresh session and transport id. stop sends the app's source, over its channel, a receiver
 * status built with a null first argument and the current device volume. Equality and hashing use
 * the app id plus the session id, which AppBootstrap relies on to list each running app once.
 */
package com.evrebex.libcast.protocol.apps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.util.ArraySet;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.cast.transport.MessageChannel;
import log.Logger;

import com.evrebex.libcast.data.proto.CastChannel;
import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.model.CastDeviceVolumeData;
import com.evrebex.libcast.protocol.model.Payload;
import com.evrebex.libcast.protocol.model.ReceiverModels;

import java.util.Collection;
import java.util.UUID;

/**
 * app基类（父类定义一些通用的参数供子类使用）
 **/
@Keep
public abstract class BaseApp extends ProtocolHandler {
    /**
     * isIdleScreen（是否是桌面）
     */
    @Expose
    @SerializedName("isIdleScreen")
    protected boolean isIdleScreen;
    /**
     * Boxed Boolean: null until setLaunchedFromCloud is called, and isLaunchedFromCloud returns
     * that null as is.
     */
    @Expose
    @SerializedName("launchedFromCloud")
    protected Boolean launchedFromCloud;
    /**
     * sessionId（投屏会话ID）
     */
    @Expose
    @SerializedName("sessionId")
    protected String sessionId;
    /**
     * 应用显示名称
     */
    @Expose
    @SerializedName("displayName")
    protected String displayName;
    /**
     * appId（投屏应用ID）
     */
    @Expose
    @SerializedName("appId")
    protected String mAppId;
    /**
     * 应用备注信息
     */
    @Expose
    @SerializedName("statusText")
    protected String statusText;
    /**
     * Unicast address for app
     */
    @Expose
    @SerializedName("transportId")
    protected String transportId;
    /**
     * 应用图标icon
     */
    @Expose
    @SerializedName("iconUrl")
    protected String iconUrl;
    @Expose
    @SerializedName("universalAppId")
    protected String universalAppId;
    @Expose
    @SerializedName("appType")
    protected String mAppType;
    /**
     * 当前应用支持的通道集合
     */
    @Expose
    @SerializedName("namespaces")
    protected Collection<ReceiverModels.NamespaceData> mSupportNamespace;
    /**
     * sourceId（投屏来源信息）
     */
    protected String mSourceId;
    /**
     * socket连接通道
     */
    protected MessageChannel mChannel;

    /**
     * initAppInfo runs inside this constructor, before any subclass field initializers or
     * constructor body, so a subclass must not rely on its own fields there; mAppId and the empty
     * namespace set are already in place.
     */
    protected BaseApp(String appId) {
        mAppId = appId;
        mSupportNamespace = new ArraySet<>(4);
        initAppInfo();
    }

    /**
     * 初始化应用信息
     */
    protected abstract void initAppInfo();

    /**
     * 关闭socket通道
     */
    public void closeChannel() {
        // Does nothing when no channel has been assigned.
        if (mChannel != null) {
            Logger.info("Channel close:" + mChannel);
            mChannel.close();
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The instanceof check also rejects null.
        if (!(obj instanceof BaseApp)) {
            return false;
        } else {
            BaseApp app = (BaseApp) obj;
            // Requires non-null mAppId and sessionId on this object; sessionId is assigned by
            // start().
            return mAppId.equals(app.mAppId) && sessionId.equals(app.sessionId);
        }
    }

    public String getAppType() {
        return mAppType;
    }

    /**
     * 获取socket通道
     * @return {@link MessageChannel} socket通道
     */
    public MessageChannel getChannel() {
        return mChannel;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceId() {
        return mSourceId;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTransportId() {
        return transportId;
    }

    public String getUniversalAppId() {
        return universalAppId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: e.g. appId "A" and session "S" hash as the string "AS", and a
        // null part becomes the text "null" instead of failing.
        return (mAppId + sessionId).hashCode();
    }

    public boolean isIdleScreen() {
        return isIdleScreen;
    }

    public Boolean isLaunchedFromCloud() {
        return launchedFromCloud;
    }

    public String id() {
        return mAppId;
    }

    public void setAppType(String mAppType) {
        this.mAppType = mAppType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIdleScreen(boolean idleScreen) {
        this.isIdleScreen = idleScreen;
    }

    public void setLaunchedFromCloud(Boolean launchedFromCloud) {
        this.launchedFromCloud = launchedFromCloud;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSourceId(String sourceId) {
        this.mSourceId = sourceId;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public void setUniversalAppId(String universalAppId) {
        this.universalAppId = universalAppId;
    }

    public void start() {
        // Each start creates a new session, so a restarted app gets new keys in AppBootstrap; e.g.
        // session "abc" gives transport id "transport-abc".
        sessionId = UUID.randomUUID().toString();
        transportId = "transport-" + sessionId;
        isIdleScreen = false;
    }

    public void stop() {
        // Status built with null as its first argument and the shared device volume instance.
        ReceiverModels.ReceiverStatus stopStatus = new ReceiverModels.ReceiverStatus(null, CastDeviceVolumeData.getInstance());
        // A receiver-namespace message from the app's source to "receiver-0", so that the status
        // built as its reply goes from "receiver-0" to the app's source, filled from stopStatus.
        CastChannel.CastMessage stopMessage = CastChannel.CastMessage.newBuilder().setDestinationId("receiver-0").setSourceId(getSourceId()).setNamespace("urn:x-cast:com.google.cast.receiver").setProtocolVersion(CastChannel.CastMessage.ProtocolVersion.CASTV2_1_0).setPayloadType(CastChannel.CastMessage.PayloadType.STRING).build();
        Logger.info("stop sourceId: " + mSourceId);
        // Goes through the static send, so nothing is sent while mChannel is null; sessionId and
        // transportId are left unchanged.
        send(mChannel, Payload.buildFromObject(stopMessage, stopStatus));
    }
}
