/*
 * Registers a device with a register server and keeps its license status in step between local
 * storage and that server. doRegister checks the serial code, fetches a check code, sends an
 * encrypted, length-prefixed request and decodes the encrypted reply. A status of 128 is then
 * stored remotely and locally through storeStatus. checkRemoteRegister reads the stored value back
 * by key, and checkRemoteStatus uses its auth code to choose between a local-only store and an
 * adjusted remote store. The preference key_is_remote_save links a failed remote store in
 * doRegister to the background retry that getLocalRegisterStatus starts.
 */
package app.register;

import android.os.SystemProperties;
import android.text.TextUtils;

import com.renvivex.activatelib.R;

import app.common.AppContextHolder;
import activate.DeviceIdentity;
import activate.DesCipher;
import activate.LicenseResponseParser;
import activate.PreferenceStore;
import app.license.LicenseInfo;
import app.license.ResponseStatus;
import log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

class CodeRegistrar extends BaseRegister {
    /** The setting that points the code register at a server ("http://host:port"). */
    static final String SERVER_URL_PROPERTY = "persist.sys.register.server_url";
    /**
     * A null marker. storeStatus compares repeat against it to choose the local-only path.
     */
    private static final String unsetKey = null;
    private static CodeRegistrar instance;

    private CodeRegistrar() {
        // The endpoint is fixed when the single instance is built. Only useTestServer changes it
        // afterwards.
        super(server() + "/link/api/v1/register");
        this.tag = "CodeRegisterManager";
        setAppCodes(AppContextHolder.getContext().getString(R.string.register_app_code), AppContextHolder.getContext().getString(R.string.register_version_code));
    }

    /** The register server: the one the setting SERVER_URL_PROPERTY names, else the vendor's. */
    private static String server() {
        return SystemProperties.get(SERVER_URL_PROPERTY, "https://register.vendor.example");
    }

    private void checkRemoteStatus(LicenseInfo remoteStatus) {
        Logger.debug(this.tag, "checkRegisterStatus.remoteStatus:" + remoteStatus.toString());
        String auth = remoteStatus.getAuth();
        // "xx" and "yy" lead to no action, and neither do any codes not listed. "01", "00" and
        // "error" are written only locally. "04" goes through adjustAndStore, which also stores
        // remotely.
        if (!"xx".equals(auth)) {
            if ("01".equals(auth) || "00".equals(auth)) {
                storeStatus(unsetKey, remoteStatus);
                return;
            }
            if ("04".equals(auth)) {
                adjustAndStore(remoteStatus);
            } else if (!"yy".equals(auth) && "error".equals(auth)) {
                storeStatus(unsetKey, remoteStatus);
            }
        }
    }

    // A null repeat only stores locally; otherwise the value is stored remotely first.
    private boolean storeStatus(String repeat, LicenseInfo licenseInfo) {
        // A status without an auth code is never stored, either remotely or locally.
        if (licenseInfo.getAuth() == null) {
            return false;
        }
        String key = buildStoreKey();
        String value = buildStoreValue(licenseInfo.getAuth(), licenseInfo.getDays());
        if (repeat == unsetKey) {
            this.storage.writeString(key, value);
            return true;
        }
        ResponseStatus responseStatus = storeActiveValue(repeat, key, value);
        // A logged-out answer gets exactly one retry with the same arguments.
        if (responseStatus.isLoggedOut()) {
            responseStatus = storeActiveValue(repeat, key, value);
        }
        // On a conflict, the local copy is written with one more day unless days already equals
        // trialDays - 1. For example, with trialDays 30 and 10 days, the local value is built with
        // 11. A non-success answer for a code-128 status writes nothing and returns false. Every
        // other outcome writes the value locally.
        if (responseStatus.isConflict() && licenseInfo.getDays() != this.trialDays - 1) {
            String value2 = buildStoreValue(licenseInfo.getAuth(), licenseInfo.getDays() + 1);
            this.storage.writeString(key, value2);
        } else if (responseStatus.isSuccess()) {
            this.storage.writeString(key, value);
        } else if (licenseInfo.getCode() == 128) {
            return false;
        } else {
            this.storage.writeString(key, value);
        }
        return true;
    }

    // Each field is written as a 4-byte little-endian length followed by its bytes.
    private String encodeAuthRequest(String checkCode, String serialCode, String macAddress, String remark) {
        byte[] array = null;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bOut);
        try {
            try {
                // The length is the char count, and writeBytes writes the low byte of each char,
                // so each prefix matches the number of bytes that follow.
                out.write(intToBytes(checkCode.length()));
                out.writeBytes(checkCode);
                out.write(intToBytes(serialCode.length()));
                out.writeBytes(serialCode);
                out.write(intToBytes(macAddress.length()));
                out.writeBytes(macAddress);
                out.write(intToBytes(remark.length()));
                out.writeBytes(remark);
                byte[] array2 = bOut.toByteArray();
                try {
                    out.close();
                    bOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                array = array2;
            } catch (IOException e2) {
                e2.printStackTrace();
                array = bOut.toByteArray();
                try {
                    out.close();
                    bOut.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            if (array == null) {
                return null;
            }
            String regKey = DesCipher.encryptToBase64(array, "CHANGEME");
            if (regKey == null) {
                return null;
            }
            // The result is the "02" prefix followed by the Base64 text of the encrypted bytes. A
            // null from the cipher yields null, and callers treat that as a failed request.
            return "02" + regKey;
        } catch (Throwable th) {
            bOut.toByteArray();
            try {
                out.close();
                bOut.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            throw th;
        }
    }

    private RegisterResult decodeResponse(String registerResponse) {
        byte[] barray = null;
        try {
            barray = DesCipher.decryptBase64(registerResponse, "CHANGEME");
        } catch (Exception e) {
            Logger.error(this.tag, "decodeRegisterResponse RegisterUtil.decrypt error ", e);
        }
        if (barray == null) {
            // A reply that cannot be decrypted becomes the default result, whose status is 0.
            return new RegisterResult();
        }
        // Layout: the status is in bytes 0–3, the text length in bytes 4–7, and the text starts at
        // offset 8.
        int status = readIntAt(barray, 0);
        int remarkLen = readIntAt(barray, 1);
        String str = new String(barray, 8, remarkLen);
        Logger.debug(this.tag, "decodeRegisterResponse str:" + str);
        // Only status 128 carries "auth|serialCode|dayOrUnit" text. Fewer than three fields
        // downgrade the result to status 0, keeping the raw reply.
        if (status == 128) {
            String[] result = str.split("\\|");
            if (result != null && result.length >= 3) {
                return new RegisterResult(status, result[0], result[1], result[2], str);
            }
            Logger.error(this.tag, "decodeRegisterResponse \uff1athe abnormal result on server's response");
            return new RegisterResult(0, registerResponse);
        }
        return new RegisterResult(status);
    }

    private String fetchCheckCode() {
        String key = this.serverUrl + "/generateCheckCode";
        // This is a GET with no parameters. A null or failed reply gives an empty check code,
        // which performRegister treats as a failure.
        ResponseStatus responseStatus = LicenseResponseParser.parseNetResponse(HttpClient.getInstance().get(key, null), "generateCheckCode");
        return responseStatus.getData();
    }

    public static CodeRegistrar getInstance() {
        // The instance is created lazily, at most once under the class lock. Later calls return
        // the same object.
        if (instance == null) {
            synchronized (CodeRegistrar.class) {
                if (instance == null) {
                    instance = new CodeRegistrar();
                }
            }
        }
        return instance;
    }

    // Reads the little-endian int stored in the pos-th 4-byte slot.
    private int readIntAt(byte[] values, int pos) {
        int pos2 = pos * 4;
        int res = 0;
        for (int i = pos2; i < pos2 + 4; i++) {
            // The shift uses the absolute index i. Java keeps only the low five bits of an int
            // shift distance, so for slot 1 the bytes 4–7 shift by 32–56, which works as 0–24.
            res += (values[i] & 255) << (i * 8);
        }
        return res;
    }

    private ResponseStatus queryActiveValue(String key) {
        String url = this.serverUrl + "/getActiveValueByKey";
        Logger.debug(this.tag, "getRegisterResponse: " + url);
        HashMap<String, String> params = new HashMap<>();
        params.put("activeKey", key);
        HttpClient mgr = HttpClient.getInstance();
        // The key is sent as a JSON body {"activeKey": key}, and the parsed status is returned
        // whether or not the request succeeded.
        String ret = mgr.post(url, params, "application/json; charset=UTF-8");
        ResponseStatus responseStatus = LicenseResponseParser.parseNetResponse(ret, "getRegisterResponse");
        return responseStatus;
    }

    /**
     * Little-endian. For example, 300 (0x12C) becomes {44, 1, 0, 0}, and -1 becomes four bytes of
     * -1.
     */
    public static byte[] intToBytes(int val) {
        byte[] b = new byte[4];
        b[0] = (byte) (255 & val);
        b[1] = (byte) ((65280 & val) >> 8);
        b[2] = (byte) ((16711680 & val) >> 16);
        b[3] = (byte) ((val & (-16777216)) >> 24);
        return b;
    }

    private void saveLocalIfNeeded(final LicenseInfo info) {
        // This runs only for auth "01" when the last doRegister did not record a successful remote
        // store. A missing preference parses as false, so the store is attempted.
        if (info.getAuth().equals("01") && !Boolean.parseBoolean(PreferenceStore.getInstance().readString("key_is_remote_save"))) {
            storeStatus("1", info);
        }
    }

    private RegisterResult performRegister(String serialCode) {
        String macAddress = DeviceIdentity.getMacAddress();
        // A missing MAC address gives status 0, while a missing or malformed serial code gives
        // status 38.
        if (macAddress == null) {
            Logger.debug(this.tag, "onRegister.macAddress is null");
            return new RegisterResult();
        }
        if (serialCode == null) {
            Logger.debug(this.tag, "onRegister.serialCode is null");
            return new RegisterResult(38);
        }
        String validCode = this.appCode + this.versionCode;
        // A 29-character code must have appCode + versionCode starting at index 2, and a
        // 20-character code at index 1. Any other length is rejected. For example, with appCode
        // "AB" and versionCode "1", the code "XAB1" followed by 16 more characters passes.
        if (serialCode.length() == 29) {
            if (!serialCode.startsWith(validCode, 2)) {
                Logger.debug(this.tag, "onRegister.serialCode is not exist, correct length");
                return new RegisterResult(38);
            }
        } else if (serialCode.length() != 20) {
            Logger.debug(this.tag, "onRegister.serialCode is not exist, incorrect length");
            return new RegisterResult(38);
        } else if (!serialCode.startsWith(validCode, 1)) {
            Logger.debug(this.tag, "onRegister.serialCode is not exist, correct length");
            return new RegisterResult(38);
        }
        String checkCode = fetchCheckCode();
        if (TextUtils.isEmpty(checkCode)) {
            return new RegisterResult();
        }
        Logger.debug(this.tag, "onRegister checkCode:" + checkCode + ", macAddress:" + macAddress);
        String authRequestString = encodeAuthRequest(checkCode, serialCode, macAddress, "");
        if (authRequestString == null) {
            Logger.debug(this.tag, "onRegister.authRequestEncode is null");
            return new RegisterResult();
        }
        String str = sendAuthRequest(authRequestString);
        if (str == null) {
            Logger.debug(this.tag, "onRegister.authResponse is null");
            return new RegisterResult();
        }
        return decodeResponse(str);
    }

    private String sendAuthRequest(String authRequestString) {
        String url = this.serverUrl;
        HashMap<String, String> params = new HashMap<>();
        params.put("authRequestString", authRequestString);
        // The request is posted to the base server URL itself, and the result is the parsed data
        // field, null when parsing finds none.
        String res = HttpClient.post(url, params, "application/json; charset=UTF-8");
        ResponseStatus responseStatus = LicenseResponseParser.parseNetResponse(res, "register");
        return responseStatus.getData();
    }

    private void adjustAndStore(LicenseInfo licenseInfo) {
        String repeat;
        // With days left, one day is consumed and repeat "0" is sent. Otherwise the auth code is
        // reset and repeat "1" is sent. In both cases the changed status is stored.
        if (licenseInfo.getDays() > 0) {
            licenseInfo.consumeDay();
            repeat = "0";
        } else {
            licenseInfo.resetAuth();
            repeat = "1";
        }
        storeStatus(repeat, licenseInfo);
    }

    private ResponseStatus storeActiveValue(String repeat, String activeKey, String activeValue) {
        String url = this.serverUrl + "/store";
        HashMap<String, String> params = new HashMap<>();
        params.put("repeat", repeat);
        params.put("activeKey", activeKey);
        params.put("activeValue", activeValue);
        HttpClient mgr = HttpClient.getInstance();
        String ret = mgr.post(url, params, "application/json; charset=UTF-8");
        ResponseStatus responseStatus = LicenseResponseParser.parseNetResponse(ret, "store");
        return responseStatus;
    }

    private void saveAsync(final LicenseInfo info) {
        // The save runs on its own thread, so getLocalRegisterStatus returns without waiting on
        // the network.
        new Thread(() -> saveLocalIfNeeded(info)).start();
    }

    @Override
    public LicenseInfo doRegister(String code) {
        RegisterResult registerResult = performRegister(code);
        Logger.debug(this.tag, "doRegister.registerResult:" + registerResult.toString());
        LicenseInfo registerStatus = new LicenseInfo(registerResult.getStatus(), registerResult.getAuth(), registerResult.getDayOrUnit());
        Logger.debug(this.tag, "doRegister.registerStatus:" + registerStatus.toString());
        // Only a code-128 result is stored. A failed store resets the code on the returned status
        // and records "false", so a later getLocalRegisterStatus can retry.
        if (registerStatus.getCode() == 128) {
            boolean storeStatus = storeStatus("1", registerStatus);
            if (!storeStatus) {
                registerStatus.resetCode();
                Logger.debug(this.tag, "doRegister store failed registerStatus:" + registerStatus.toString());
            }
            PreferenceStore.getInstance().writeString("key_is_remote_save", storeStatus ? "true" : "false");
        }
        return registerStatus;
    }

    @Override
    public LicenseInfo getLocalRegisterStatus() {
        LicenseInfo localRegisterStatus = super.getLocalRegisterStatus();
        saveAsync(localRegisterStatus);
        return localRegisterStatus;
    }

    @Override
    public LicenseInfo checkRemoteRegister(String reason) {
        LicenseInfo localRegisterStatus;
        String key = buildStoreKey();
        if (key == null) {
            // Without a store key there is nothing to query, so the status is returned with auth
            // "xx" and the remote check is skipped.
            return new LicenseInfo("xx");
        }
        ResponseStatus responseStatus = queryActiveValue(key);
        if (responseStatus != null && responseStatus.isSuccess()) {
            // A failed or null query still yields a status, decoded from null with the last flag
            // false, so checkRemoteStatus always runs.
            localRegisterStatus = decodeStoreValue(responseStatus.getData(), true, true);
        } else {
            localRegisterStatus = decodeStoreValue(null, true, false);
        }
        checkRemoteStatus(localRegisterStatus);
        localRegisterStatus.setState(1);
        return localRegisterStatus;
    }

    public void useTestServer(boolean use) {
        if (use) {
            // true switches to the path without "/link". false restores the path the constructor
            // uses.
            setServerUrl(server() + "/api/v1/register");
        } else {
            setServerUrl(server() + "/link/api/v1/register");
        }
    }

    /**
     * Holds the outcome of one register attempt. Status stays 0 unless a constructor sets it, and
     * auth and dayOrUnit feed the LicenseInfo that doRegister builds.
     */
    private static class RegisterResult {
        private String auth;
        private String dayOrUnit;
        private String response;
        private String serialCode;
        private int status;

        RegisterResult() {
            this.status = 0;
        }

        RegisterResult(int status) {
            this.status = 0;
            this.status = status;
        }

        RegisterResult(int status, String response) {
            this.status = 0;
            this.status = status;
            this.response = response;
        }

        RegisterResult(int status, String auth, String serialCode, String dayOrUnit, String response) {
            this.status = 0;
            this.status = status;
            this.auth = auth;
            this.serialCode = serialCode;
            this.dayOrUnit = dayOrUnit;
            this.response = response;
        }

        public String getAuth() {
            return this.auth;
        }

        public String getDayOrUnit() {
            return this.dayOrUnit;
        }

        public int getStatus() {
            return this.status;
        }

        @Override
        public String toString() {
            return "[status:" + this.status + ",auth:" + this.auth + ",serialCode:" + this.serialCode + ",dayOrUnit:" + this.dayOrUnit + ",response:" + this.response + "]";
        }
    }
}
