/*
 * Holds the decoded form of an offer message: a type string, a sequence number, a session id and
 * an Offer describing the media the sender proposes. Only fields marked @Expose take part, because
 * the shared Gson in Payload excludes all others, and @SerializedName binds each JSON key to its
 * prefixed field. The Offer carries a list of SupportedStreams, one entry per proposed stream,
 * each with codec, RTP, key and format settings and a list of Resolution entries. SupportedStreams
 * objects are built key by key through their setters by the custom deserializer registered in
 * Payload. The outer classes are filled directly by Gson reflection.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferInfo {

    /**
     * 消息类型
     */
    @Expose
    @SerializedName("type")
    private String mType;
    /**
     * 序号
     */
    @Expose
    @SerializedName("seqNum")
    private int mSeqNum;
    /**
     * Bound to the JSON key sessionId; no accessor in this class returns it.
     */
    @Expose
    @SerializedName("sessionId")
    private String mSessionId;
    /**
     * 媒体能力
     */
    @Expose
    @SerializedName("offer")
    private Offer mOffer;

    /**
     * Returns the nested offer as Gson built it, which is null when the payload had no offer key.
     */
    public Offer getOffer() {
        return mOffer;
    }

    /**
     * Reads 0 when seqNum is absent, because Gson leaves the primitive int at its default.
     */
    public int getSeqNum() {
        return mSeqNum;
    }

    /**
     * Media part of the offer: the proposed streams, a flag asking whether the receiver reports
     * status, and a cast mode string.
     */
    public static class Offer {
        @Expose
        @SerializedName("supportedStreams")
        private List<SupportedStreams> mSupportedStreams;
        @Expose
        @SerializedName("receiverGetStatus")
        private boolean mReceiverGetStatus;
        @Expose
        @SerializedName("castMode")
        private String mCastMode;

        /**
         * Returns the raw list built by Gson. Its elements come from Payload's custom
         * deserializer, so an element is null when its JSON entry was not an object or failed to
         * parse.
         */
        public List getSupportedStreams() {
            return mSupportedStreams;
        }

        /**
         * One proposed stream. Audio-related keys such as sampleRate and channels sit in the same
         * type as resolutions and maxFrameRate.
         */
        public static class SupportedStreams {
            @Expose
            @SerializedName("index")
            private int mIndex;
            @Expose
            @SerializedName("type")
            private String mType;
            @Expose
            @SerializedName("codecName")
            private String mCodecName;
            @Expose
            @SerializedName("rtpProfile")
            private String mRtpProfile;
            @Expose
            @SerializedName("rtpPayloadType")
            private int mRtpPayloadType;
            @Expose
            @SerializedName("ssrc")
            private int mSsrc;
            @Expose
            @SerializedName("targetDelay")
            private int mTargetDelay;
            /**
             * Key and mask are kept as the strings found in the JSON; this class does no decoding
             * of them.
             */
            @Expose
            @SerializedName("aesKey")
            private String mAesKey;
            @Expose
            @SerializedName("aesIvMask")
            private String mAesIvMask;
            @Expose
            @SerializedName("timeBase")
            private String mTimeBase;
            @Expose
            @SerializedName("receiverRtcpEventLog")
            private boolean mReceiverRtcpEventLog;
            /**
             * When the JSON value is not an array, Payload's deserializer stores it as a
             * one-element list.
             */
            @Expose
            @SerializedName("rtpExtensions")
            private List<String> mRtpExtensions;
            @Expose
            @SerializedName("receiverRtcpDscp")
            private int mReceiverRtcpDscp;
            @Expose
            @SerializedName("bitRate")
            private int mBitRate;
            @Expose
            @SerializedName("sampleRate")
            private int mSampleRate;
            @Expose
            @SerializedName("channels")
            private int mChannels;
            @Expose
            @SerializedName("resolutions")
            private List<Resolution> mResolutions;
            @Expose
            @SerializedName("maxBitRate")
            private int mMaxBitRate;
            @Expose
            @SerializedName("maxFrameRate")
            private String mMaxFrameRate;

            /**
             * Width and height pair. The fields are final and are set either by the constructor or
             * by Gson reflection when Payload parses each resolution object.
             */
            public static class Resolution {
                @Expose
                @SerializedName("width")
                private final int mWidth;
                @Expose
                @SerializedName("height")
                private final int mHeight;

                public Resolution(int width, int height) {
                    mWidth = width;
                    mHeight = height;
                }

                public int getHeight() {
                    return mHeight;
                }

                public int getWidth() {
                    return mWidth;
                }

                @Override
                public String toString() {
                    // For example, width 1920 and height 1080 give "resolution[1920,1080]".
                    return "resolution[" + mWidth + "," + mHeight + "]";
                }
            }

            public String getAesIvMask() {
                return mAesIvMask;
            }

            public String getAesKey() {
                return mAesKey;
            }

            public int getBitRate() {
                return mBitRate;
            }

            public int getChannels() {
                return mChannels;
            }

            public String getCodecName() {
                return mCodecName;
            }

            /**
             * Boxes the primitive index into an Integer, so it never returns null, and an absent
             * index reads as 0.
             */
            public Integer getIndex() {
                return mIndex;
            }

            public int getMaxBitRate() {
                return mMaxBitRate;
            }

            public String getMaxFrameRate() {
                return mMaxFrameRate;
            }

            /**
             * After Payload's deserializer runs this is never null; it is an empty list when
             * resolutions was missing or not an array.
             */
            public List getResolutions() {
                return mResolutions;
            }

            public List getRtpExtensions() {
                return mRtpExtensions;
            }

            public int getSampleRate() {
                return mSampleRate;
            }

            public int getSsrc() {
                return mSsrc;
            }

            public String getTimeBase() {
                return mTimeBase;
            }

            public String getType() {
                return mType;
            }

            /**
             * Payload's deserializer calls these setters once per key, passing org.json's opt
             * defaults when a key is absent.
             */
            public void setAesIvMask(String aesIvMask) {
                mAesIvMask = aesIvMask;
            }

            public void setAesKey(String aesKey) {
                mAesKey = aesKey;
            }

            public void setBitRate(int bitRate) {
                mBitRate = bitRate;
            }

            public void setChannels(int channels) {
                mChannels = channels;
            }

            public void setCodecName(String codecName) {
                mCodecName = codecName;
            }

            public void setIndex(int index) {
                mIndex = index;
            }

            public void setMaxBitRate(int maxBitRate) {
                mMaxBitRate = maxBitRate;
            }

            public void setMaxFrameRate(String maxFrameRate) {
                mMaxFrameRate = maxFrameRate;
            }

            public void setReceiverRtcpDscp(int receiverRtcpDscp) {
                mReceiverRtcpDscp = receiverRtcpDscp;
            }

            public void setReceiverRtcpEventLog(boolean receiverRtcpEventLog) {
                mReceiverRtcpEventLog = receiverRtcpEventLog;
            }

            /**
             * Takes a raw List, so the element type is not checked here; Payload's deserializer
             * passes Resolution objects.
             */
            public void setResolutions(List resolutions) {
                mResolutions = resolutions;
            }

            /**
             * Also raw; the deserializer passes a list of strings.
             */
            public void setRtpExtensions(List rtpExtensions) {
                mRtpExtensions = rtpExtensions;
            }

            public void setRtpPayloadType(int rtpPayloadType) {
                mRtpPayloadType = rtpPayloadType;
            }

            public void setRtpProfile(String rtpProfile) {
                mRtpProfile = rtpProfile;
            }

            public void setSampleRate(int sampleRate) {
                mSampleRate = sampleRate;
            }

            public void setSsrc(int ssrc) {
                mSsrc = ssrc;
            }

            public void setTargetDelay(int targetDelay) {
                mTargetDelay = targetDelay;
            }

            public void setTimeBase(String timeBase) {
                mTimeBase = timeBase;
            }

            public void setType(String type) {
                mType = type;
            }

        }
    }
}
