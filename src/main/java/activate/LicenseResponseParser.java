package activate;

import android.text.TextUtils;

import com.renvivex.activatelib.model.LicenseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.license.ResponseStatus;
import log.Logger;

public abstract class LicenseResponseParser {
    public static LicenseResponse parseLicenseResponse(String str) {
        LicenseResponse licenseResponse;
        if (TextUtils.isEmpty(str)) {
            Logger.info("RegisterHelper", "parseLicenseResponse json is null");
            licenseResponse = LicenseResponse.emptyResponse();
        } else {
            try {
                JSONObject jSONObject = new JSONObject(str);
                licenseResponse = new LicenseResponse(jSONObject.optString("code", ""), jSONObject.optString("message", ""), jSONObject.optString("data", ""));
            } catch (JSONException e) {
                Logger.error("RegisterHelper", "fail to parse license response");
                licenseResponse = LicenseResponse.emptyResponse();
            }
            Logger.info("RegisterHelper", "final response: " + licenseResponse);
        }
        return licenseResponse;
    }

    public static ResponseStatus parseNetResponse(String str, String requestName) {
        if (str == null) {
            Logger.error("RegisterHelper", "parseNetResponse." + requestName + "' response is null");
            Logger.info("RegisterHelper", requestName + ".response: null");
            return new ResponseStatus();
        }
        ResponseStatus responseStatus;
        try {
            JSONObject jSONObject = new JSONObject(str);
            responseStatus = new ResponseStatus(jSONObject.optInt("statusCode"), jSONObject.optString("data", null), jSONObject.optString("message", null));
        } catch (JSONException e) {
            Logger.error("RegisterHelper", "fail to  parse " + requestName + "' response " + str);
            responseStatus = new ResponseStatus();
        }
        Logger.info("RegisterHelper", requestName + ".response:" + responseStatus);
        return responseStatus;
    }
}
