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
     * Zero is rejected along with negatives.
     */
    public static int requirePositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + i);
    }

    /**
     * Uses comparisons, not subtraction. Integer.MIN_VALUE - 1 would wrap to a positive value and
     * invert the order.
     */
    public static int compareInt(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }

    public static int compareLong(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        return j > j2 ? 1 : 0;
    }

    public static Object requireNonNull(Object obj, String str) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(str);
    }

    /**
     * True when both are null or the same reference. Otherwise it uses obj.equals.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
