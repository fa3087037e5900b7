/*
 * Stand-in for Firebase Remote Config's fetch handler (a Google service, not served here): only the
 * default minimum fetch interval, twelve hours, as the service documents it.
 */
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
}
