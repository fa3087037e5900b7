/*
 * Small static helpers for argument checks, -1/0/1 comparisons and null-safe equality, plus a
 * shared BiPredicate that applies the null-safe equality.
 */
package util;

import io.reactivex.functions.BiPredicate;

public abstract class ObjectUtils {
    static final BiPredicate NO_OP_CALLBACK = new NoOpCallback();

    static final class NoOpCallback implements BiPredicate {
        @Override
        public boolean test(Object o1, Object o2) {
            return equalsNullSafe(o1, o2);
        }
    }

    /**
     * Zero and negative values throw; a value of 0 for paramName "count" gives the message "count
     * > 0 required but it was 0".
     */
    public static int requirePositive(int value, String paramName) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }

    /**
     * Compares rather than subtracts, so extremes such as Integer.MIN_VALUE against 1 still give
     * -1 without overflow.
     */
    public static int compareInt(int v1, int v2) {
        if (v1 < v2) {
            return -1;
        }
        return v1 > v2 ? 1 : 0;
    }

    public static int compareLong(long v1, long v2) {
        if (v1 < v2) {
            return -1;
        }
        return v1 > v2 ? 1 : 0;
    }

    public static Object requireNonNull(Object object, String message) {
        if (object != null) {
            return object;
        }
        throw new NullPointerException(message);
    }

    /**
     * True when both are null or the same reference. Otherwise it uses o1.equals.
     */
    public static boolean equalsNullSafe(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }
}
