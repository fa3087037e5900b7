/*
 * Lazily created singleton over one private preferences file holding OTA policy and gateway
 * settings. Getters fall back to empty strings, or true for the real-IP switch, when a key is
 * absent. Setters write through an editor with apply. setTestEnvironment either stores fixed
 * gateway URL and secret values or removes them so the getters return their defaults.
 */
package net;

import android.content.Context;
import android.content.SharedPreferences;

import config.AppContextHolder;

public class OtaPreferences {

  private static final String PREFS_NAME = "iwb_lib_ota_pref";

  private static final String KEY_POLICY_ID = "key_policy_id";

  private static final String KEY_DUBBO_APP_KEY = "key_dubbo_app_key";

  private static final String KEY_DUBBO_APP_SECRET = "key_dubbo_app_secret";

  private static final String KEY_DUBBO_URL = "key_dubbo_url";

  private static final String KEY_DUBBO_MODULE = "key_dubbo_module";

  private static final String KEY_X_REAL_IP = "key_x_real_ip";

  /**
   * volatile lets the double-checked creation in getInstance publish a fully built instance to
   * other threads.
   */
  private static volatile OtaPreferences instance;

  private SharedPreferences preferences;

  private OtaPreferences() {
    // AppContextHolder must already hold a context when getInstance is first called.
    this.preferences = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static OtaPreferences getInstance() {
    if (instance == null) {
      synchronized (OtaPreferences.class) {
        if (instance == null) {
          instance = new OtaPreferences();
        }
      }
    }
    return instance;
  }

  public void resetPolicyId() {
    // An empty id reads back the same as one never set.
    this.setPolicyId("");
  }

  public String getDubboAppKey() {
    return this.preferences.getString(KEY_DUBBO_APP_KEY, "");
  }

  public String getDubboAppSecret() {
    return this.preferences.getString(KEY_DUBBO_APP_SECRET, "");
  }

  public String getDubboModule() {
    return this.preferences.getString(KEY_DUBBO_MODULE, "");
  }

  public String getDubboUrl() {
    return this.preferences.getString(KEY_DUBBO_URL, "");
  }

  public String getPolicyId() {
    return this.preferences.getString(KEY_POLICY_ID, "");
  }

  public boolean isRealIpEnabled() {
    return this.preferences.getBoolean(KEY_X_REAL_IP, true);
  }

  public void setPolicyId(String policyId) {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putString(KEY_POLICY_ID, policyId);
    // apply updates memory at once and writes to disk asynchronously, reporting no result.
    editor.apply();
  }

  public void setTestEnvironment(boolean enable) {
    SharedPreferences.Editor editor = this.preferences.edit();
    if (enable) {
      editor.putString(KEY_DUBBO_URL, "https://ifp-gateway-api.test.example");
      editor.putString(KEY_DUBBO_APP_SECRET, "YOUR_APP_SECRET");
    } else {
      editor.remove(KEY_DUBBO_URL);
      editor.remove(KEY_DUBBO_APP_SECRET);
    }
    editor.apply();
  }
}
