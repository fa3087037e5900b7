package report;

import log.Logger;

/**
 * Reports the cast library's errors: each one is written to the app log with its type and detail.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(ErrorEvent event) {
        String detail = event.getDetail() == null ? "" : " " + event.getDetail();
        Logger.error(TAG, event.getType() + detail, event.getThrowable());
    }
}
