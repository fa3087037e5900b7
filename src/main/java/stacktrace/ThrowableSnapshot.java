/*
 * Copies a throwable's localized message, class name and trimmed stack into final fields, then
 * snapshots its cause chain recursively with the same trimmer, ending at a null cause.
 */
package stacktrace;

public class ThrowableSnapshot {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableSnapshot cause;

    public ThrowableSnapshot(Throwable e, StackTraceTrimmer trimmer) {
        message = e.getLocalizedMessage();
        className = e.getClass().getName();
        stackTrace = trimmer.trim(e.getStackTrace());
        Throwable cause = e.getCause();
        if (cause != null) {
            this.cause = new ThrowableSnapshot(cause, trimmer);
        } else {
            this.cause = null;
        }
    }
}
