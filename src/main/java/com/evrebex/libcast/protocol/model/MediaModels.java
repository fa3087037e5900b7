package com.evrebex.libcast.protocol.model;

import a7.a_2;
import a7.c_2;

import java.util.List;

public class MediaModels {
    /**
     * Media status with a request id, a type and a list of per-session statuses. No class here has
     * constructors, getters or setters, so its private fields are filled only by code that writes
     * fields directly.
     */
    public static class MediaStauts {
        @a_2
        @c_2("requestId")
        private String mRequestId;
        @a_2
        @c_2("status")
        private List<Status> mStatus;
        @a_2
        @c_2("type")
        private String mType;

        /**
         * Time and playback rate are doubles, and the supported commands value is a single int.
         */
        public static class Status {
            @a_2
            @c_2("currentTime")
            private double mCurrentTime;
            @a_2
            @c_2("media")
            private Media mMedia;
            @a_2
            @c_2("mediaSessionId")
            private int mMediaSessionId;
            @a_2
            @c_2("playbackRate")
            private double mPlaybackRate;
            @a_2
            @c_2("playerState")
            private String mPlayerState;
            @a_2
            @c_2("supportedMediaCommands")
            private int mSupportedMediaCommands;
            @a_2
            @c_2("volume")
            private Volume mVolume;

            public static class Media {
                @a_2
                @c_2("contentId")
                private String mContentId;
                @a_2
                @c_2("contentType")
                private String mContentType;
                @a_2
                @c_2("metadata")
                private Metadata mMetadata;
                @a_2
                @c_2("streamType")
                private String mStreamType;

                public static class Metadata {
                    @a_2
                    @c_2("metadataType")
                    private int mMetadataType;
                    @a_2
                    @c_2("title")
                    private String mTitle;
                }
            }

            /**
             * Level is a double here, while CastDeviceVolumeData keeps its level as a float.
             */
            public static class Volume {
                @a_2
                @c_2("level")
                private double mLevel;
                @a_2
                @c_2("muted")
                private boolean mMuted;
            }
        }
    }
}
