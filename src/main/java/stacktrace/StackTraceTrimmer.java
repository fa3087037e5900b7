package stacktrace;

/**
 * Shortens a stack trace; the result holds at most the frames the trimmer allows.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
