/*
 * Keeps a device's activation result on the device as DES-encrypted Base64 entries in a
 * KeyValueStore, and defines the register and remote-check calls that subclasses implement. Both
 * the entry key and its value are built from the current MAC address, so with no MAC no record can
 * be read or written. setAppCodes must fill appCode and versionCode, and setWriter must supply
 * storage, before getLocalRegisterStatus is called. decodeStoreValue turns a stored value back
 * into a LicenseInfo and rejects entries written on a device with another MAC.
 */
package app.register;

import android.text.TextUtils;

import com.renvivex.activatelib.R;

import app.common.AppContextHolder;
import activate.DesCipher;
import activate.DeviceIdentity;
import app.license.LicenseInfo;
import log.Logger;
import prefs.KeyValueStore;

public abstract class BaseRegister {
    protected String tag = "Register";
    protected String serverUrl ;
    protected int trialDays;
    protected boolean trialEnabled;
    protected String appCode;
    protected String versionCode;
    protected KeyValueStore storage;
    /**
     * Set by buildStoreKey each time it builds a key.
     */
    private String storeKey;

    public BaseRegister(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Returns null when decryption throws; decodeStoreValue treats that null as a rejected record
     * and answers "00".
     */
    private String localDecrypt(String afterEncrypt, String password) {
        try {
            // DES blocks are zero-padded; the padding is dropped with the trailing blanks.
            return new String(DesCipher.decryptBase64(afterEncrypt, password)).trim();
        } catch (Exception e) {
            Logger.e(tag, "localDecrypt error", e);
        }
        return null;
    }

    /**
     * Returns null on failure, and buildStoreKey and buildStoreValue pass that null on to their
     * callers.
     */
    private String localEncrypt(String beforeEncrypt, String password) {
        try {
            return DesCipher.encryptToBase64(beforeEncrypt.getBytes(), password);
        } catch (Exception e) {
            Logger.e(tag, "localEncrypt error", e);
        }
        return null;
    }

    /**
     * @return 拼接并加密后的存储key，无法获取MAC地址时返回null
     */
    protected String buildStoreKey() {
        String mac = DeviceIdentity.getMacAddress();
        if (mac == null) {
            return null;
        }
        // Example: app code A, version 2 and MAC m give "A|2|m|Android" before encryption, so the
        // key changes whenever any of these three values changes.
        String beforeEncrypt = appCode + "|" + versionCode + "|" + mac + "|Android";
        Logger.d(tag, "beforeEncrypt: " + beforeEncrypt);
        storeKey = localEncrypt(beforeEncrypt, KEY);
        return storeKey;
    }

    protected String buildStoreValue(String isAuth, int days) {
        String mac = DeviceIdentity.getMacAddress();
        if (mac == null) {
            return null;
        }
        // The plain value is auth|days|mac, for example "01|30|m"; decodeStoreValue reads the
        // fields back by position and checks the third against the live MAC.
        String storeValue = isAuth + "|" + days + "|" + mac;
        return localEncrypt(storeValue, KEY);

    }


    /**
     * createNew and checkTrial matter only for an empty value: with createNew a trial record
     * ("04", trial days) is returned if checkTrial and trialEnabled are both set, else "00";
     * without createNew the answer is "yy".
     */
    protected LicenseInfo decodeStoreValue(String value, boolean createNew, boolean checkTrial) {
        if (TextUtils.isEmpty(value)) {
            if (createNew) {
                if (checkTrial && trialEnabled) {
                    LicenseInfo trialInfo = new LicenseInfo(-1, "04", AppContextHolder.getContext().getString(R.string.register_trial_days));
                    return trialInfo;
                } else {
                    return new LicenseInfo("00");
                }
            } else {
                return new LicenseInfo("yy");
            }
        }
        String afterDecode = localDecrypt(value, KEY);
        if (afterDecode == null) {
            Logger.w(tag, "decodeStoreValue afterDecrypt is null, the web server may be attacked");
            return new LicenseInfo("00");
        }
        // After the split, field 0 is the auth, field 1 the days and field 2 the MAC; a value with
        // fewer than three fields falls through to "00".
        String[] values = afterDecode.split("\\|");
        if ("error".equals(values[0])) {
            return new LicenseInfo("error");
        } else if (values.length > 2) {
            String storeMacAddress = values[2];
            String macAddress = DeviceIdentity.getMacAddress();
            // A null current MAC also fails this match, so a record is honoured only on the device
            // whose MAC it holds.
            if (macAddress != null && macAddress.equals(storeMacAddress)) {
                return new LicenseInfo(-1, values[0], values[1]);
            } else {
                Logger.w(tag, "decodeStoreValue storeMacAddress error, the web server may be attacked") ;
                return new LicenseInfo("00");

            }
        } else {
            return new LicenseInfo("00");
        }
    }

    public abstract LicenseInfo doRegister(String flag);

    public LicenseInfo getLocalRegisterStatus() {
        String requestKey = buildStoreKey();
        Logger.d(tag, "getLocalRegisterStatus requestKey: " + requestKey);
        if (requestKey == null) {
            return new LicenseInfo("xx");
        }
        // createNew is false here, so an empty entry yields "yy" rather than a trial record.
        return decodeStoreValue(storage.readString(requestKey), false, true);

    }

    public abstract LicenseInfo checkRemoteRegister(String flag);

    protected void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setWriter(KeyValueStore storage) {

        this.storage = storage;
    }

    protected void setAppCodes(String appCode, String versionCode) {
        // The context check runs before any field is written.
        if (AppContextHolder.getContext() == null) {
            throw new NullPointerException(tag + " is not init,please call " + tag + ".init in your Application's onCreate method before call this method.");
        }
        this.appCode = appCode;
        this.versionCode = versionCode;
        // Trial switch: "1" enables it, any other number disables it, a non-number enables it, and
        // an empty string leaves trialEnabled at its default of false.
        String trialEnable = AppContextHolder.getContext().getString(R.string.register_app_code);
        if (!TextUtils.isEmpty(trialEnable)) {
            try {
                trialEnabled = Integer.parseInt(trialEnable) == 1;
            } catch (NumberFormatException e) {
                trialEnabled = true;
            }
        }
        try {
            // A non-numeric trial day count falls back to 0.
            trialDays = Integer.parseInt(AppContextHolder.getContext().getString(R.string.register_trial_days));
        } catch (NumberFormatException e) {
            trialDays = 0;
        }
        // This check runs only after the fields and trial settings are assigned, so a call that
        // throws here still leaves them changed.
        if (TextUtils.isEmpty(this.appCode) || TextUtils.isEmpty(this.versionCode)) {
            throw new NullPointerException("appCode or versionCode is null.");
        }
    }


    private static final String KEY = "LOCALKEY";

}
