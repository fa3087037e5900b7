/*
 * Provides null-safe equality for objects and arrays, and hash-combining helpers that fold one
 * value at a time into a running hash with multiplier 37.
 */
package app.util2;

public abstract class Equality {
    public static boolean areEqual(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * Two null arrays are equal, and a null array never equals a non-null one. Elements are
     * compared pairwise with the same null rule.
     */
    public static boolean areArraysEqual(Object[] obj1, Object[] obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        if (obj2 == null || obj1.length != obj2.length) {
            return false;
        }
        for (int i = 0; i < obj1.length; i++) {
            if (!areEqual(obj1[i], obj2[i])) {
                return false;
            }
        }
        return true;
    }

    public static int combineHash(int hash, int hc) {
        // For example, combineHash(17, 5) gives 17 * 37 + 5 = 634. Overflow wraps silently.
        return (hash * 37) + hc;
    }

    public static int appendHash(int hash, Object val) {
        // A null value contributes 0, so null still changes the hash through the multiplication.
        return combineHash(hash, val != null ? val.hashCode() : 0);
    }
}
