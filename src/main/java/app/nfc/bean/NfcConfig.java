/*
 * Plain data holder for an NFC configuration's url, pkg and custom strings, whose toString prints
 * all three quoted.
 */
package app.nfc.bean;

public class NfcConfig {
    public String url;
    public String pkg;
    public String custom;

    @Override
    public String toString() {
        return "NfcConfigBean{" +
                "url='" + url + '\'' +
                ", pkg='" + pkg + '\'' +
                ", custom='" + custom + '\'' +
                '}';
    }
}
