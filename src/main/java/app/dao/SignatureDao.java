/*
 * Declares a lookup that returns one AuthInfo record for an integer application ID.
 */
package app.dao;

import auth.AuthInfo;

public interface SignatureDao {
    public AuthInfo getSignature(int appId);
}
