package com.evrebex.maxhub.crcp.verify.client;

/**
 * Events of {@link CodeVerifyClient}; handed to the native side as it is.
 */
public interface IVerifyClientListener {
}
