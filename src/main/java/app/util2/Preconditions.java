/*
 * Throws IllegalStateException with the given message when a condition is false.
 */
package app.util2;

public abstract class Preconditions {
    public static void checkState(boolean expression, String errMsg) {
        if (!expression) {
            throw new IllegalStateException(errMsg);
        }
    }
}
