package eventbus.android;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponentsFactory {

    public static boolean isAndroidAvailable() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int probe = AndroidComponentsImpl.d; // requires AndroidComponentsImpl to be loadable
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static AndroidComponents createAndroidComponents() {
        try {
            // Reading the field forces the class to load. Any Throwable, including linkage errors,
            // gives null.
            int probe = AndroidComponentsImpl.d;
            return (AndroidComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean hasMainLooper() {
        try {
            final Class<?> looperClass = Class.forName("android.os.Looper");
            // Reflection keeps this working where android.os.Looper is absent. A null main looper
            // also counts as unavailable.
            Object looper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
            return looper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            return false;
        }
    }
}
