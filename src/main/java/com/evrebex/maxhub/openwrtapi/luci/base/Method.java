/*
 * String constants for the LuCI RPC method names that go into LuciRequest's method field; lint
 * checks @Method parameters against them.
 */
package com.evrebex.maxhub.openwrtapi.luci.base;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({Method.LOGIN, Method.GET, Method.SET, Method.COMMIT, Method.FOREACH, Method.EXEC})
@Retention(RetentionPolicy.SOURCE)
public @interface Method {
    String LOGIN = "login";
    String GET = "get";
    String SET = "set";
    String COMMIT = "commit";
    String FOREACH = "foreach";
    String EXEC = "exec";
}
