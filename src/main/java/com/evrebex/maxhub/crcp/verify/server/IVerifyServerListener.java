package com.evrebex.maxhub.crcp.verify.server;

/**
 * Events of {@link CodeVerifyServer}; handed to the native side as it is.
 */
public interface IVerifyServerListener {
}
