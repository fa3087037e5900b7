/*
 * Holds the connection details carried by a QR code: AP-side and LAN IP strings, a port, a hotspot
 * SSID and its password. Instances are filled either through the five-argument constructor or
 * field by field, via Builder or the plain setters. Nothing is validated, so any string field may
 * stay null and the port stays 0 until set.
 */
package com.evrebex.maxhub.aircode;

public class QrcodeContent {
    private String mLocalIp;
    private String mApIp;
    private int mPort;
    private String mSSID;
    private String mPassword;
    /**
     * Every setter writes straight into the one instance the Builder created, and create hands
     * back that same object. Setters called after create therefore still change it, and repeated
     * create calls return one shared instance.
     */
    public static class Builder {
        QrcodeContent mQrcodeContent = new QrcodeContent();
        public QrcodeContent create() {
            return mQrcodeContent;
        }
        @Deprecated
        public Builder setVersion(String version) {
            return this;
        }
        public Builder setPort(int port) {
            mQrcodeContent.mPort = port;
            return this;
        }
        public Builder setLocalIp(String localIp) {
            mQrcodeContent.mLocalIp = localIp;
            return this;
        }
        public Builder setApIp(String tempIp) {
            mQrcodeContent.mApIp = tempIp;
            return this;
        }
        public Builder setSSID(String ssid) {
            mQrcodeContent.mSSID = ssid;
            return this;
        }
        public Builder setSSIDPassword(String password) {
            mQrcodeContent.mPassword = password;
            return this;
        }
    }
    QrcodeContent() {
    }
    QrcodeContent(String apIp, String localIp, int port,
                  String ssid, String password) {
        mApIp = apIp;
        mLocalIp = localIp;
        mPort = port;
        mSSID = ssid;
        mPassword = password;
    }
    public String getApIp() {
        return mApIp;
    }
    public String getLocalIp() {
        return mLocalIp;
    }
    public String getPassword() {
        return mPassword;
    }
    public int getPort() {
        return mPort;
    }
    public String getSSID() {
        return mSSID;
    }
    public void setApIp(String apIp) {
        mApIp = apIp;
    }
    public void setLocalIp(String localIp) {
        mLocalIp = localIp;
    }
    public void setPassword(String password) {
        mPassword = password;
    }
    @Deprecated
    public void setVersion(String version) {

    }
    public void setPort(int port) {
        mPort = port;
    }
    public void setSSID(String SSID) {
        mSSID = SSID;
    }

    @Override
    public String toString() {
        // Fields are joined with slashes in the order AP IP, LAN IP, port, SSID, password, and
        // unset strings print as null. For example, a fresh instance with only port 8080 set gives
        // null/null/8080/null/null.
        return mApIp + "/" + mLocalIp + "/" + mPort + "/" + mSSID + "/" + mPassword;
    }
}
