/*
 * Reads and changes one router radio by sending shell commands through LuciSession.exec: uci get
 * and set on the wireless config, plus ifconfig, iwpriv and wifi reload. Subclasses choose the
 * interface and device section names that these commands use. Values written by the set methods
 * stay staged until commit runs uci commit wireless, and apply reloads Wi-Fi so the radio picks
 * them up, giving the order set, commit, apply. A boolean result is true whenever exec returned
 * non-null output.
 */
package com.evrebex.maxhub.openwrtapi.luci.hotspot;

import com.evrebex.maxhub.openwrtapi.luci.base.LuciSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseHotspotManager {

    protected static final String MODULE_WIRELESS = "wireless";
    protected static final String KEY_DISABLED = "disabled";
    protected static final String KEY_SSID = "ssid";
    protected static final String KEY_PASSWORD = "key";
    /**
     * Six colon-separated hex pairs; group 1 is the repeated pair-plus-colon, which regexMatch
     * reads.
     */
    protected static final String PATTERN_MAC_ADDRESS = "([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}";
    protected static final String KEY_HIDE = "hidden";
    protected static final String KEY_COUNTRY = "country";

    protected LuciSession mLuciSession;

    /**
     * Replaced by subclass constructors; used as the network interface name and as the uci section
     * for interface-level keys.
     */
    protected String INTERFACE = "rai0";

    /**
     * uci section for radio-level keys such as country and disabled.
     */
    protected String DEVICE_NAME = "MT7663_1";

    /**
     * Example: ifname ra0 and key ssid run uci get wireless.ra0.ssid. Returns exec's trimmed
     * output, or null when exec fails or throws.
     */
    private String uciGet(String ifname, String key) {
        try {
            return mLuciSession.exec(String.format("uci get wireless.%s.%s", ifname, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String uciGet(String key) {
        return uciGet(INTERFACE, key);
    }

    /**
     * Only the value is shell-quoted; ifname and key are inserted as they are, so they must be
     * plain identifiers.
     */
    private boolean uciSet(String ifname, String key, String value) {
        try {
            return mLuciSession.exec(String.format("uci set wireless.%s.%s=%s", ifname, key, shellQuote(value))) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean uciSet(String key, String value) {
        return uciSet(INTERFACE, key, value);
    }

    /**
     * 将参数用单引号包裹，避免在路由器 shell 中被解释
     */
    private static String shellQuote(String value) {
        // Each embedded quote becomes '\'' (close the quote, add an escaped quote, reopen), so
        // it's turns into 'it'\''s'. String.valueOf turns a null value into 'null'.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    public BaseHotspotManager(LuciSession session) {
        mLuciSession = session;
    }

    public void apply() {
        // The command's output is discarded, so a failed reload is not reported.
        mLuciSession.exec("wifi reload");
    }

    public boolean broadcastCustomBeaconData(String data) {
        // Input must be non-null and at most 510 characters; bad input throws instead of returning
        // false.
        if (data == null || data.length() > 510) {
            throw new IllegalArgumentException("Beacon data is not valid!");
        }

        try {
            return mLuciSession.exec(String.format("iwpriv %s set COUSTOM_IE=%s", INTERFACE, shellQuote(data))) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean commit() {
        return mLuciSession.exec("uci commit wireless") != null;
    }

    public String getCountryCode() {
        // Country is read from the device section, not the interface section.
        return uciGet(DEVICE_NAME, KEY_COUNTRY);
    }

    public String getPassword() {
        return uciGet(KEY_PASSWORD);
    }

    public String getSSID() {
        return uciGet(KEY_SSID);
    }

    /**
     * 获取热点开启状态
     *
     * @return 热点是否开启
     */
    public boolean isEnable() {
        String disabled = uciGet(DEVICE_NAME, KEY_DISABLED);
        // Only the exact output 1 counts as disabled, so a failed read or any other text reports
        // enabled.
        return disabled == null || (!"1".equals(disabled));
    }

    /**
     * 获取是否隐藏 ssid
     *
     * @return hide的状态
     */
    public boolean isHide() {
        String hide = uciGet(KEY_HIDE);
        // Only the exact output 1 counts as hidden, so a failed read reports not hidden.
        return hide != null && "1".equals(hide);
    }

    /**
     * Returns the first full match, or null when there is none. str.indexOf(str) is 0 and group 1
     * always occurs in str, so the loop stops after its first find. The pattern must contain a
     * capturing group, and a null str throws.
     */
    protected String regexMatch(String pattern, String str) {
        String result = null;
        Pattern p = Pattern.compile(pattern);
        Matcher matcher = p.matcher(str);
        while (matcher.find()) {
            result = matcher.group(0);
            if (str.indexOf(str) <= str.lastIndexOf(matcher.group(1))) {
                break;
            }
        }
        return result;
    }

    public boolean setCountryCode(String countryCode) {
        return uciSet(DEVICE_NAME, KEY_COUNTRY, countryCode);
    }

    /**
     * The uci result is ignored, so the return value reflects only ifconfig, which acts at once.
     * The uci change stays staged until commit.
     */
    public boolean setEnable(boolean enable) {
        uciSet(DEVICE_NAME, KEY_DISABLED, enable ? "0" : "1");
        try {
            return mLuciSession.exec(String.format("ifconfig %s %s", INTERFACE, enable ? "up" : "down")) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置是否隐藏 ssid
     *
     * @param hide hide
     * @return is success
     */
    public boolean setHide(boolean hide) {
        return uciSet(KEY_HIDE, hide ? "1" : "0");
    }

    /*
    *  设置热点热点密码
     */
    public boolean setPassword(String password) {
        return uciSet(KEY_PASSWORD, password);
    }

    public boolean setSSID(String ssid) {
        return uciSet(KEY_SSID, ssid);
    }

    public boolean stopBroadcastingCustomBeaconData() {
        try {
            // Uses the same iwpriv setting as broadcastCustomBeaconData, with a fixed value in
            // place of caller data.
            return mLuciSession.exec(String.format("iwpriv %s set COUSTOM_IE=dd00", INTERFACE)) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
