package crash;

import analytics.friday.FridayAnalyzeAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports an uncaught exception as a Java crash, then hands it to the handler that was installed
 * before, so the process ends as it would have.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        FridayAnalyzeAgent.reportJavaCrash("thread " + thread.getName() + ": " + trace);
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
