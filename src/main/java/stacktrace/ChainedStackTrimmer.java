/*
 * Cuts a stack trace to maxLength by trying the given trimmers in order and, if none gets under
 * the limit, keeping its head and tail.
 */
package stacktrace;

/**
 * Compose several trimmer, it will fallback on HeadTailStackTrimmer if none of arrange stack trimmer do the trim work successfully.
 */
public class ChainedStackTrimmer implements StackTraceTrimmer {

    private final int maxLength;
    private final StackTraceTrimmer[] trimmers;
    private final HeadTailStackTrimmer fallback;

    public ChainedStackTrimmer(int maxLength, StackTraceTrimmer... trimmers) {
        this.maxLength = maxLength;
        this.trimmers = trimmers;
        this.fallback = new HeadTailStackTrimmer(maxLength);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length > maxLength) {
            StackTraceElement[] trimmedStack = stackTrace;
            for (StackTraceTrimmer trimmer : trimmers) {
                if (trimmedStack.length > maxLength) {
                    // Each trimmer is handed the untrimmed stackTrace, not the previous result;
                    // the loop stops at the first result within maxLength.
                    trimmedStack = trimmer.trim(stackTrace);
                } else {
                    break;
                }
            }
            if (trimmedStack.length > maxLength) {
                // With maxLength 10, a 30-frame result that no trimmer shortened keeps frames 0-4
                // and 25-29.
                trimmedStack = fallback.trim(trimmedStack);
            }
            return trimmedStack;
        } else {
            return stackTrace;
        }
    }
}
