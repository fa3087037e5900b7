/*
 * Exposes UserHandle constants and the calling process's user ID as static members. The three int
 * IDs are read through Reflect.invokeStaticOrDefault, with 0, -2 and -1 passed as the default
 * values.
 */
package app.system;

import android.os.UserHandle;

import reflect.Reflect;

public abstract class UserHandleCompat {
    public static final UserHandle userAll = UserHandle.ALL;
    public static final UserHandle userOwner = UserHandle.OWNER;
    public static final UserHandle userCurrent = UserHandle.CURRENT;
    public static final boolean multiUserEnabled = UserHandle.MU_ENABLED;
    public static final int userSystemId = (Integer) Reflect.invokeStaticOrDefault(UserHandle.class, "USER_SYSTEM", 0);
    public static final int userCurrentId = (Integer) Reflect.invokeStaticOrDefault(UserHandle.class, "USER_CURRENT", -2);
    public static final int userAllId = (Integer) Reflect.invokeStaticOrDefault(UserHandle.class, "USER_ALL", -1);

    public static int myUserId() {
        return UserHandle.myUserId();
    }
}
