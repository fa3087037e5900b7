/*
 * Probes by reflection whether Android pieces are usable and builds the components instance
 * without letting any failure escape.
 */
package eventbus.android;

import java.lang.reflect.InvocationTargetException;

public abstract class AndroidComponentsFactory {

    /**
     * Checks only that the implementation class can be loaded by name, without initializing
     * anything else.
     */
    public static boolean isAndroidAvailable() {
        try {
            Class.forName("eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static AndroidComponents createAndroidComponents() {
        try {
            // Any Throwable, including linkage errors, gives null.
            return (AndroidComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean hasMainLooper() {
        try {
            final Class<?> looperClass = Class.forName("android.os.Looper");
            // getMainLooper is static, so the receiver is null. A null result means no main looper
            // has been prepared.
            Object looper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
            return looper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            return false;
        }
    }
}
