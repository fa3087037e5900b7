/*
 * Envelope whose data field holds JSON text rather than a nested object. MdxInfoBuilder gathers a
 * structured Data plus the envelope strings. build() turns that Data into a JSON string with a new
 * Gson instance before storing it. When the finished MdxInfo is serialized, data therefore comes
 * out as an escaped string inside the outer JSON. The static package-private setters are the
 * builder's way of filling an MdxInfo created with all-null arguments.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

public class MdxInfo {
    @Expose
    @SerializedName("data")
    private String mData;

    @Expose
    @SerializedName("namespace")
    private String mNamespace;

    @Expose
    @SerializedName("senderId")
    private String mSenderId;

    @Expose
    @SerializedName("type")
    private String mType;

    @Expose
    @SerializedName("userAgent")
    private String mUserAgent;

    public static final class MdxInfoBuilder {
        /**
         * Kept as a structured object until build(), where it is converted to a string.
         */
        private Data mData;
        private String mNamespace;
        private String mSenderId;
        private String mType;
        private String mUserAgent;

        private MdxInfoBuilder() {
        }

        public static MdxInfoBuilder newBuilder() {
            return new MdxInfoBuilder();
        }

        public MdxInfo build() {
            // Starts with every field null and then fills each one through the static setters, so
            // the constructor's argument order does not matter here.
            MdxInfo mdxInfo = new MdxInfo(null, null, null, null, null);
            MdxInfo.setType(mdxInfo, this.mType);
            MdxInfo.setUserAgent(mdxInfo, this.mUserAgent);
            MdxInfo.setSenderId(mdxInfo, this.mSenderId);
            // Gson turns a null value into the text "null", so a builder with no Data gives an
            // MdxInfo whose data is that four-character string, not a null field; a plain Gson
            // also ignores @Expose and writes every non-transient field.
            MdxInfo.setData(mdxInfo, new Gson().toJson(this.mData));
            MdxInfo.setNamespace(mdxInfo, this.mNamespace);
            return mdxInfo;
        }

        public MdxInfoBuilder setData(Data data) {
            this.mData = data;
            return this;
        }

        public MdxInfoBuilder setNamespace(String namespace) {
            this.mNamespace = namespace;
            return this;
        }

        public MdxInfoBuilder setSenderId(String senderId) {
            this.mSenderId = senderId;
            return this;
        }

        public MdxInfoBuilder setType(String type) {
            this.mType = type;
            return this;
        }

        public MdxInfoBuilder setUserAgent(String userAgent) {
            this.mUserAgent = userAgent;
            return this;
        }
    }

    /**
     * Both fields are final and set only by the constructor; they become the screenId and type
     * keys of the JSON string held in MdxInfo.data.
     */
    public static class Data {
        @Expose
        @SerializedName("screenId")
        private final String mScreenId;

        @Expose
        @SerializedName("type")
        private final String mType;

        public Data(String type, String screenId) {
            this.mType = type;
            this.mScreenId = screenId;
        }
    }

    /**
     * Expects data already as a JSON string; the order is namespace, senderId, type, userAgent,
     * data.
     */
    public MdxInfo(String namespace, String senderId, String type, String userAgent, String data) {
        this.mNamespace = namespace;
        this.mSenderId = senderId;
        this.mType = type;
        this.mUserAgent = userAgent;
        this.mData = data;
    }

    /**
     * Package-private writers used by MdxInfoBuilder.build(); outside the package an MdxInfo can
     * only be set up through the constructor or the builder.
     */
    static void setData(MdxInfo mdxInfo, String data) {
        mdxInfo.mData = data;
    }

    static void setNamespace(MdxInfo mdxInfo, String namespace) {
        mdxInfo.mNamespace = namespace;
    }

    static void setSenderId(MdxInfo mdxInfo, String senderId) {
        mdxInfo.mSenderId = senderId;
    }

    static void setType(MdxInfo mdxInfo, String type) {
        mdxInfo.mType = type;
    }

    static void setUserAgent(MdxInfo mdxInfo, String userAgent) {
        mdxInfo.mUserAgent = userAgent;
    }
}
