/*
 * Read-side Gson model of a media status message: a request id, a type and a list of Status
 * entries. Each entry carries the current time, playback rate, player state, media session id,
 * supported command value, a Media description with its Metadata, and a Volume. All fields are
 * private with no accessors, so only reflective code such as Gson fills or reads them.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaModels {
    public static class MediaStauts {
        @Expose
        @SerializedName("requestId")
        private String mRequestId;
        /**
         * Stays null when the JSON has no status key; an empty JSON array gives an empty list.
         */
        @Expose
        @SerializedName("status")
        private List<Status> mStatus;
        @Expose
        @SerializedName("type")
        private String mType;

        /**
         * Primitive fields here keep their default of 0 when the matching key is missing, so a
         * missing value cannot be told apart from a real zero.
         */
        public static class Status {
            @Expose
            @SerializedName("currentTime")
            private double mCurrentTime;
            @Expose
            @SerializedName("media")
            private Media mMedia;
            @Expose
            @SerializedName("mediaSessionId")
            private int mMediaSessionId;
            @Expose
            @SerializedName("playbackRate")
            private double mPlaybackRate;
            @Expose
            @SerializedName("playerState")
            private String mPlayerState;
            @Expose
            @SerializedName("supportedMediaCommands")
            private int mSupportedMediaCommands;
            @Expose
            @SerializedName("volume")
            private Volume mVolume;

            /**
             * Nested objects such as metadata stay null when absent from the JSON.
             */
            public static class Media {
                @Expose
                @SerializedName("contentId")
                private String mContentId;
                @Expose
                @SerializedName("contentType")
                private String mContentType;
                @Expose
                @SerializedName("metadata")
                private Metadata mMetadata;
                @Expose
                @SerializedName("streamType")
                private String mStreamType;

                public static class Metadata {
                    @Expose
                    @SerializedName("metadataType")
                    private int mMetadataType;
                    @Expose
                    @SerializedName("title")
                    private String mTitle;
                }
            }

            /**
             * Level is a double here, unlike the float level used by CastDeviceVolumeData.
             */
            public static class Volume {
                @Expose
                @SerializedName("level")
                private double mLevel;
                @Expose
                @SerializedName("muted")
                private boolean mMuted;
            }
        }
    }
}
