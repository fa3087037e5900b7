package net;

/**
 * Display names of a cast sender's platform, indexed by the platform number in its connect
 * request (1 Android, 2 iOS); every other platform, the desktop ones included, shows as Chrome.
 */
public final class adminIp {
    public static final String[] platforms = {"Chrome", "Android", "iOS"};

    private adminIp() {
    }
}
