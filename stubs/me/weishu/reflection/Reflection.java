/*
 * Replacement for me.weishu:free_reflection (outside code, not in Maven Central): unseal lifts
 * the hidden-API restriction for this process by exempting every signature through
 * VMRuntime.setHiddenApiExemptions, called by reflection on the reflection API itself.
 */
package me.weishu.reflection;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public final class Reflection {
    private static final String TAG = "Reflection";

    private Reflection() {
    }

    /** Returns 0 when hidden APIs are open to this process, -1 when they could not be opened. */
    public static int unseal(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions",
                    new Class[]{String[].class});
            Object runtime = getRuntime.invoke(null);
            setExemptions.invoke(runtime, new Object[]{new String[]{"L"}});
            return 0;
        } catch (Throwable e) {
            Log.w(TAG, "unseal failed: " + e);
            return -1;
        }
    }
}
