package com.evrebex.libcast.protocol.model;

import a7.a_2;
import a7.c_2;

import java.util.List;

public class CastSystemModels {

    /**
     * Inner, non-static classes like this one need an enclosing CastSystemModels instance to be
     * created in Java.
     */
    public class CastSystemMessage {
        @a_2
        @c_2("namespace")
        private String mNamespace;

        @a_2
        @c_2("data")
        private String mData;

        @a_2
        @c_2("senderId")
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
            // The sender id is printed under the "screenId" label.
            return "namespace: " + this.mNamespace + "\nscreenId: " + this.mSenderId + "\ndata: " + this.mData;
        }
    }

    public class BaseSystemMessage {
        @a_2
        @c_2("namespace")
        private String mNamespace;

        @a_2
        @c_2("senderId")
        private String mSenderId;
    }

    /**
     * Static base class whose type field is inherited by MdxSessionStatus, StartHearBeat and
     * Status.
     */
    public static class BaseSystemData {
        @a_2
        @c_2("type")
        private String mType;

        public String getType() {
            return this.mType;
        }
    }

    public static class SdkCapabilities {
        @a_2
        @c_2("group_capabilities_supported")
        private boolean mGroupCapabilitiesSupported;

        @a_2
        @c_2("playback_device_status_supported")
        private boolean mPlaybackDeviceStatusSupported;

        @a_2
        @c_2("show_media_controls_supported")
        private boolean mShowMediaControlsSupported;
    }

    /**
     * Session details read from the data field of MdxSessionStatus. The refresh interval is in
     * milliseconds and is 0 when absent.
     */
    public static final class SessionStatusData {
        @a_2
        @c_2("deviceId")
        private String mDeviceId;

        @a_2
        @c_2("loungeToken")
        private String mLoungeToken;

        @a_2
        @c_2("loungeTokenRefreshIntervalMs")
        private int mLoungeTokenRefreshIntervalMs;

        @a_2
        @c_2("screenId")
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
        /**
         * Unlike its sibling fields, this one carries only the name annotation.
         */
        @c_2("data")
        private SessionStatusData mData;

        public SessionStatusData getData() {
            return this.mData;
        }
    }

    public class StartHearBeat extends BaseSystemData {
        @a_2
        @c_2("maxInactivity")
        private int mMaxInactivity;
    }

    public class Status extends BaseSystemData {
        @a_2
        @c_2("activeNamespaces")
        private List<String> mActiveNamespaces;

        @a_2
        @c_2("messagesVersion")
        private String mMessagesVersion;

        @a_2
        @c_2("sdkCapabilities")
        private SdkCapabilities mSdkCapabilities;

        @a_2
        @c_2("version")
        private String mVersion;

        /**
         * Returns the stored list itself, with a raw type, so a caller's edits change this object.
         */
        public List getActiveNamespaces() {
            return this.mActiveNamespaces;
        }
    }
}
