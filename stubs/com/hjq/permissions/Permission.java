package com.hjq.permissions;

/**
 * Stand-in for XXPermissions' permission name constants (XXPermissions is not served by Maven
 * Central): only the names the code asks for.
 */
public final class Permission {

    public static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";

    private Permission() {
    }
}
