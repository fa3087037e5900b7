/*
 * Plain holder for an app id, token, key and IV.
 */
package auth;

public class AuthInfo {
    public int    appId;
    public String token;
    public byte[] key, iv;

    /**
     * Prints only appId (as "aId") and leaves out token, key and iv.
     */
    @Override
    public String toString () {
        return "AuthInfo{" +
                "aId=" + appId +
                '}';
    }
}
