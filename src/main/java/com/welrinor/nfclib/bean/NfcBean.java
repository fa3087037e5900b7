package com.welrinor.nfclib.bean;

/**
 * The connection data written, encrypted, to the panel's NFC tag: the hotspot, its address and the
 * command server port.
 */
public class NfcBean {
    public String ssid;
    public String password;
    public String apIp;
    public int port;
    public String hideSsid;
    public String hidePassword;
    public String hideIp;

    @Override
    public String toString() {
        return "NfcBean{ssid=" + ssid + ", apIp=" + apIp + ", port=" + port + ", hideSsid=" + hideSsid
            + ", hideIp=" + hideIp + "}";
    }
}
