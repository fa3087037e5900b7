/*
 * Declares a lookup that returns one AuthChallenge for a given string name.
 */
package app.dao;

import auth.AuthChallenge;

public interface ConstantDao {
    public AuthChallenge getConstant(final String name);
}
