/*
 * Immutable model of a connection request: the type, origin, user agent, sender details, protocol
 * version and connection type are all final and set once by the constructor. The nested SenderInfo
 * is equally fixed after construction and turns its numeric platform code into a name through the
 * adminIp.platforms array. The fields of Origin and SenderInfo have @SerializedName but no
 * @Expose, so a Gson instance set to require @Expose leaves them out.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import net.adminIp;

@Keep
public class ConnectRequestInfo {

    @Expose
    @SerializedName("connType")
    private final int mConnType;

    @Expose
    @SerializedName("origin")
    private final Origin mOrigin;

    @Expose
    @SerializedName("protocolVersion")
    private final int mProtocolVersion;

    @Expose
    @SerializedName("senderInfo")
    private final SenderInfo mSenderInfo;

    @Expose
    @SerializedName("type")
    private final String mType;

    @Expose
    @SerializedName("userAgent")
    private final String mUserAgent;

    /**
     * Has no constructor or setter, so mPackage is filled only reflectively, for example by Gson.
     */
    public static class Origin {
        @SerializedName("package")
        private String mPackage;
    }

    @Keep
    public static class SenderInfo {
        @SerializedName("browserVersion")
        private final String mBrowserVersion;

        @SerializedName("connectionType")
        private final int mConnectionType;

        @SerializedName("model")
        private final String mModel;

        @SerializedName("platform")
        private final int mPlatform;

        @SerializedName("sdkType")
        private final int mSdkType;

        @SerializedName("systemVersion")
        private final String mSystemVersion;

        @SerializedName("version")
        private final String mVersion;

        /**
         * Arguments are positional and several share a type (three Strings, three ints), so
         * callers must keep this exact order or values land in the wrong fields.
         */
        public SenderInfo(int sdkType, String version, String browserVersion, int platform, String systemVersion, int connectionType, String model) {
            this.mSdkType = sdkType;
            this.mVersion = version;
            this.mBrowserVersion = browserVersion;
            this.mPlatform = platform;
            this.mSystemVersion = systemVersion;
            this.mConnectionType = connectionType;
            this.mModel = model;
        }

        public String getBrowserVersion() {
            return this.mBrowserVersion;
        }

        public int getConnectionType() {
            return this.mConnectionType;
        }

        public String getModel() {
            return this.mModel;
        }

        public int getPlatform() {
            return this.mPlatform;
        }

        /**
         * For example, with a three-entry array, code 2 returns the third entry, while -1 and 3
         * both return the first; the fallback itself needs the array to have at least one entry.
         */
        public String getPlatformString() {
            int platform = this.mPlatform;
            // Out-of-range platform values fall back to the first entry.
            if (platform < 0 || platform >= adminIp.platforms.length) {
                platform = 0;
            }
            return adminIp.platforms[platform];
        }

        public int getSdkType() {
            return this.mSdkType;
        }

        public String getSystemVersion() {
            return this.mSystemVersion;
        }

        public String getVersion() {
            return this.mVersion;
        }

        @Override
        public String toString() {
            return "SenderInfo{mSdkType=" + this.mSdkType + ", mVersion='" + this.mVersion + "', mBrowserVersion='" + this.mBrowserVersion + "', mPlatform=" + this.mPlatform + ", mSystemVersion='" + this.mSystemVersion + "', mConnectionType=" + this.mConnectionType + "}";
        }
    }

    /**
     * Argument order differs from the field declaration order: type comes first and connType last.
     */
    public ConnectRequestInfo(String type, Origin origin, String userAgent, SenderInfo senderInfo, int protocolVersion, int connType) {
        this.mType = type;
        this.mOrigin = origin;
        this.mUserAgent = userAgent;
        this.mSenderInfo = senderInfo;
        this.mProtocolVersion = protocolVersion;
        this.mConnType = connType;
    }

    public int getConnType() {
        return this.mConnType;
    }

    public Origin getOrigin() {
        return this.mOrigin;
    }

    public int getProtocolVersion() {
        return this.mProtocolVersion;
    }

    public SenderInfo getSenderInfo() {
        return this.mSenderInfo;
    }

    public String getType() {
        return this.mType;
    }

    public String getUserAgent() {
        return this.mUserAgent;
    }
}
