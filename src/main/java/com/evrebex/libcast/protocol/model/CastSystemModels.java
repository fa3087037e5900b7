/*
 * Groups Gson-mapped system messages. CastSystemMessage is an envelope whose data field is a plain
 * string, so its payload needs a second parse before it becomes one of the typed classes. Those
 * classes extend BaseSystemData and share its type field, which tells the payload kinds apart.
 * CastSystemMessage, BaseSystemMessage, MdxSessionStatus, StartHearBeat and Status are inner,
 * non-static classes, so creating one with new needs an enclosing CastSystemModels instance.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastSystemModels {

    /**
     * The data field holds the payload as a string rather than as a nested object.
     */
    public class CastSystemMessage {
        @Expose
        @SerializedName("namespace")
        private String mNamespace;

        @Expose
        @SerializedName("data")
        private String mData;

        @Expose
        @SerializedName("senderId")
        private String mSenderId;

        public String getData() {
            return this.mData;
        }

        public String getNamespace() {
            return this.mNamespace;
        }

        public String getSenderId() {
            return this.mSenderId;
        }

        @Override
        public String toString() {
            // Prints the three fields on separate lines, with the sender id shown under the label
            // screenId.
            return "namespace: " + this.mNamespace + "\nscreenId: " + this.mSenderId + "\ndata: " + this.mData;
        }
    }

    public class BaseSystemMessage {
        @Expose
        @SerializedName("namespace")
        private String mNamespace;

        @Expose
        @SerializedName("senderId")
        private String mSenderId;
    }

    /**
     * Static, unlike its subclasses, so it can be created without an enclosing CastSystemModels.
     */
    public static class BaseSystemData {
        @Expose
        @SerializedName("type")
        private String mType;

        public String getType() {
            return this.mType;
        }
    }

    public static class SdkCapabilities {
        @Expose
        @SerializedName("group_capabilities_supported")
        private boolean mGroupCapabilitiesSupported;

        @Expose
        @SerializedName("playback_device_status_supported")
        private boolean mPlaybackDeviceStatusSupported;

        @Expose
        @SerializedName("show_media_controls_supported")
        private boolean mShowMediaControlsSupported;
    }

    public static final class SessionStatusData {
        @Expose
        @SerializedName("deviceId")
        private String mDeviceId;

        @Expose
        @SerializedName("loungeToken")
        private String mLoungeToken;

        /**
         * An int, so a refresh interval in milliseconds is limited to Integer.MAX_VALUE, about
         * 24.8 days.
         */
        @Expose
        @SerializedName("loungeTokenRefreshIntervalMs")
        private int mLoungeTokenRefreshIntervalMs;

        @Expose
        @SerializedName("screenId")
        private String mScreenId;

        public String getDeviceId() {
            return this.mDeviceId;
        }

        public String getLoungeToken() {
            return this.mLoungeToken;
        }

        public int getLoungeTokenRefreshIntervalMs() {
            return this.mLoungeTokenRefreshIntervalMs;
        }

        public String getScreenId() {
            return this.mScreenId;
        }
    }

    public class MdxSessionStatus extends BaseSystemData {
        @SerializedName("data")
        private SessionStatusData mData;

        public SessionStatusData getData() {
            return this.mData;
        }
    }

    /**
     * No getter is defined, so only reflective code such as Gson reads or writes maxInactivity.
     */
    public class StartHearBeat extends BaseSystemData {
        @Expose
        @SerializedName("maxInactivity")
        private int mMaxInactivity;
    }

    /**
     * Only the namespace list has a getter; the versions and SDK capability flags are reachable
     * only through reflection.
     */
    public class Status extends BaseSystemData {
        @Expose
        @SerializedName("activeNamespaces")
        private List<String> mActiveNamespaces;

        @Expose
        @SerializedName("messagesVersion")
        private String mMessagesVersion;

        @Expose
        @SerializedName("sdkCapabilities")
        private SdkCapabilities mSdkCapabilities;

        @Expose
        @SerializedName("version")
        private String mVersion;

        /**
         * Returns the stored list itself, so a caller's edits change this object.
         */
        public List<String> getActiveNamespaces() {
            return this.mActiveNamespaces;
        }
    }
}
