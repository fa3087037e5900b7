package stacktrace;

/**
 * Trim stack depth by copy the first half and last half if it exceeds max allowed longth.
 */
public class HeadTailStackTrimmer implements StackTraceTrimmer {
    private final int maxLength;

    public HeadTailStackTrimmer(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxLength) {
            return stackTrace;
        }

        // An odd maxLength gives the extra frame to the head: maxLength 5 keeps the first 3 and
        // last 2 frames.
        int tailLength = maxLength / 2;
        int headLength = maxLength - tailLength;

        StackTraceElement[] elements = new StackTraceElement[maxLength];
        System.arraycopy(stackTrace, 0, elements, 0, headLength);
        System.arraycopy(stackTrace, stackTrace.length - tailLength, elements, headLength, tailLength);
        return elements;
    }
}
