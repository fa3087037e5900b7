/*
 * Provides the single concrete update agent. It fills in the base class's request step by
 * forwarding the check parameters to the SDK update API, along with the policy id kept in OTA
 * preferences, and setLogEnabled switches the SDK's debug mode.
 */
package app.myou;

import callback.UpdateListener2;

import com.renvivex.libmyousdk.api.UpdateApiManager;

import io.reactivex.Observable;

import net.OtaPreferences;

public class MYouUpdateAgent extends UpdateAgentBase {
  private static volatile MYouUpdateAgent instance;

  public static MYouUpdateAgent getInstance() {
    // The volatile field and the second null check inside the lock let only one instance be
    // created when threads race on first use.
    if (instance == null) {
      synchronized (MYouUpdateAgent.class) {
        if (instance == null) {
          instance = new MYouUpdateAgent();
        }
      }
    }
    return instance;
  }

  public void setLogEnabled(boolean logEnabled) {
    UpdateApiManager.getInstance().setDebugMode(logEnabled);
  }

  @Override
  protected Observable requestUpdate(
      String currentVersion,
      UpdateListener2 updateListener,
      String deviceMac,
      String appKey,
      String additionalInfo,
      String requestHeaders) {
    return UpdateApiManager.getInstance()
        .checkUpdate(
            appKey,
            currentVersion,
            deviceMac,
            OtaPreferences.getInstance().getPolicyId(),
            additionalInfo,
            requestHeaders);
  }
}
