/*
 * Exposes hidden UserHandle members through reflection. The two constants are read once, when the
 * class initializes, and getUid runs the hidden static method on every call.
 */
package hiddenapi;

import android.os.UserHandle;

public abstract class UserHandleCompat {

    public static final UserHandle allUsers = (UserHandle) readStaticField("ALL");
    public static final int userOwner = (int) readStaticField("USER_OWNER");

    private static Object readStaticField(String name) {
        return Reflection2.getStaticField(UserHandle.class, name);
    }

    public static int getUid(int userId, int appId) {
        return (int) Reflection2.invokeStaticMethod(UserHandle.class, "getUid", userId, appId);
    }
}
