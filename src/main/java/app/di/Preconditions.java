/*
 * Static argument, state and null checks. A failed argument check throws IllegalArgumentException,
 * a failed state check throws IllegalStateException, and a null check throws NullPointerException.
 */
package app.di;

public abstract class Preconditions {
    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static Object checkNotNull(Object obj) {
        // Calling getClass on null throws NullPointerException with no message; otherwise the
        // argument is returned unchanged.
        obj.getClass();
        return obj;
    }

    public static Object requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
        return obj;
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }
}
