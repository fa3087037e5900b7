/*
 * Registers the device with a remote licence server and caches the result locally through
 * BaseRegister. doRegister calls buildRegisterStatus, which has sendRegisterRequest post a signed,
 * form-encoded request carrying the app code, version, MAC, flag and serial number. The parsed
 * response code is mapped to an auth string and a numeric state, and storeRegisterStatus then
 * writes that result under the MAC-derived key. The server base comes from a system property when
 * it is set, otherwise from a production or test host chosen by a global setting or by
 * setTestMode.
 */
package app.register;

import android.os.SystemProperties;
import android.provider.Settings;

import com.renvivex.activatelib.R;
import com.renvivex.activatelib.model.LicenseResponse;

import app.common.AppContextHolder;
import activate.DeviceIdentity;
import activate.LicenseResponseParser;
import activate.SignUtils;
import app.license.LicenseInfo;
import log.Logger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 授权注册类
 */
class LicenseRegister extends BaseRegister {
    /** The setting that points the licence register at a server ("http://host:port"). */
    static final String SERVER_URL_PROPERTY = "persist.sys.license.server_url";

    /**
     * Created lazily by getInstance under a class lock.
     */
    private static LicenseRegister instance;

    private LicenseRegister() {
        super(server("https://license.example"));
        tag = "LicenseRegisterManager";
        // A global setting of 1 selects the test host; a value set for SERVER_URL_PROPERTY still
        // wins, because server() consults the property first.
        int testValue = Settings.Global.getInt(AppContextHolder.getContext().getContentResolver(), "testActive", 0);
        Logger.d(tag, "test active: " + testValue);
        if (testValue == 1) {
            setServerUrl(server("https://license.test.example"));
        }
        // Runs last because setAppCodes needs the context and sets the appCode and versionCode
        // used by every request and stored key.
        setAppCodes(AppContextHolder.getContext().getString(R.string.license_register_app_code), AppContextHolder.getContext().getString(R.string.license_register_version_code));
    }

    /** The activation URL on the server the setting SERVER_URL_PROPERTY names, else on host. */
    private static String server(String host) {
        // The property value, when set, replaces the whole base and the fixed activation path is
        // appended to it; requests then add "/sign" after that.
        return SystemProperties.get(SERVER_URL_PROPERTY, host) + "/licenseAdmin/api/v1/activate";
    }

    /**
     * @param treeMap 添加签名参数
     */
    private void appendSign(Map treeMap) {
        StringBuffer plaintTextBuffer = new StringBuffer();
        // Iterates in the map's key order, and the TreeMap from sendRegisterRequest yields sorted
        // keys, so the signed text is stable. Example: {version=1, mac=a b} signs
        // "mac=a+b&version=1".
        Iterator<String> keys = treeMap.keySet().iterator();
        int count = 0;

        while (keys.hasNext()) {
            /** 取出参数名及参数值，URLDecode后再URLEncode */
            String key = keys.next();

            // A null value counts as empty and the value is trimmed; the one-argument URLEncoder
            // and URLDecoder calls use the platform default charset, and a space becomes "+".
            String value = URLEncoder.encode(URLDecoder.decode(treeMap.get(key) == null ? "" : ((String) treeMap.get(key)).trim()));
            if (count > 0) {
                plaintTextBuffer.append("&");
            }
            plaintTextBuffer.append(key).append("=").append(value);
            ++count;
        }
        /** 生成签名 */
        String sign = SignUtils.sign(plaintTextBuffer.toString().trim().getBytes(), "SIGN_KEY".getBytes());
        /** 添加签名参数 */
        treeMap.put("sign", sign);
    }

    public static LicenseRegister getInstance() {
        if (instance == null) {
            synchronized (LicenseRegister.class) {
                if (instance == null) {
                    instance = new LicenseRegister();
                }
            }
        }
        return instance;
    }


    /**
     * An unsuccessful response keeps state 0 and auth "00". Code 000000 gives "01"/128 with a
     * valid body and "00"/114 without one; 005004 gives 601, 005005 gives 602 and any other code
     * 603, each with auth "00". Days are always the configured trialDays.
     */
    private LicenseInfo buildRegisterStatus(String flag) {
        LicenseResponse response = sendRegisterRequest(flag);
        Logger.d(tag, "onRegister.response:" + response.toString() + " response success: " + response.isSuccess() + " isValid: " + response.isValidResponse());
        int registerAuth = 0;
        String responseCode = response.getCode();
        String auth = "00";
        if (response.isSuccess()) {
            //请求成功
            if (responseCode.equals("000000")) {
                if (response.isValidResponse()) {
                    auth = "01";
                    registerAuth = 128;
                } else {
                    registerAuth = 114;
                }
            } else {
                if (responseCode.equals("005004")) {
                    registerAuth = 601;
                } else if (responseCode.equals("005005")) {
                    registerAuth = 602;
                } else {
                    registerAuth = 603;
                    Logger.d(tag, "param failed for: " + LicenseResponse.code2String(responseCode));
                }
            }

        }
        return new LicenseInfo(registerAuth, auth, "" + trialDays);
    }

    private LicenseResponse sendRegisterRequest(String flag) {
        String macAddress = DeviceIdentity.getMacAddress();
        // Without a MAC no request is sent, and the empty response is mapped like any unsuccessful
        // one.
        if (macAddress == null) {
            Logger.d(tag, "register.macAddress is null");
            return LicenseResponse.emptyResponse();
        }
        String remoteUrl = serverUrl + "/sign";
        Logger.d(tag, "register url: " + remoteUrl);
        Map params = new TreeMap();
        params.put("softwareCode", appCode);
        params.put("version", versionCode);
        params.put("mac", macAddress);
        params.put("customerConfigName", flag);
        params.put("serialNum", DeviceIdentity.getSerialNumber());
        // Called after every put so that all the parameters are covered by the signature; the
        // added sign entry is posted with the rest.
        appendSign(params); //包含签名

        String response = HttpClient.post(remoteUrl, params, "application/x-www-form-urlencoded; charset=UTF-8");
        LicenseResponse licenseResponse = LicenseResponseParser.parseLicenseResponse(response);
        return licenseResponse;
    }


    /**
     * A null auth stores nothing. For "01" the numeric state is first written as a long under the
     * key, then the encrypted auth|days|mac string is written whenever both the key and the value
     * could be built.
     */
    private void storeRegisterStatus(LicenseInfo registerStatus) {
        if (registerStatus.getAuth() == null) {
            return;
        }
        String key = buildStoreKey();
        if (registerStatus.getAuth().equals("01")) {
            storage.writeLong(key, (long) registerStatus.getState());
        }
        String value = buildStoreValue(registerStatus.getAuth(), registerStatus.getDays());
        if (key != null && value != null) {
            storage.writeString(key, value);
        } else {
            Logger.w(tag, "storeRegisterStatus.key or value is null");
        }
    }

    @Override
    public LicenseInfo doRegister(String flag) {
        LicenseInfo info = buildRegisterStatus(flag);
        Logger.d(tag, "doRegister.registerStatus:" + info.toString());
        storeRegisterStatus(info);
        return info;
    }

    @Override
    public LicenseInfo checkRemoteRegister(String flag) {
        LicenseInfo registerInfo = doRegister(flag);
        // Performs the same network registration as doRegister, including the stored record, but
        // the returned info carries state 2 in place of the mapped state.
        registerInfo.setState(2);
        return registerInfo;

    }

    public void setTestMode(boolean test) {
        // Resolves the URL again through server(), so the system property still takes precedence
        // over either host.
        setServerUrl(server(test ? "https://license.test.example" : "https://license.example"));
    }
}
