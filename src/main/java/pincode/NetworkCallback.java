/*
 * Receives network results: an enabled network's IP, SSID and type, or a disable code.
 */
package pincode;

public interface NetworkCallback {
    void onNetworkEnable(int ip, String ssid, int type);

    void onNetworkDisable(int errorCode);
}
