package log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's logger. Every line goes to logcat while the terminal log is on, and, once init has
 * set up a log directory, to a daily file there ("yyyy-MM-dd.log"); files older than the given
 * number of days are removed at init. Debug and verbose lines are dropped when debug is off.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "Logger";
    private static final String LOG_DIR = "Logs";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static volatile boolean debug = true;
    private static volatile boolean terminalLogEnabled = true;
    private static volatile boolean showThread = false;
    private static volatile boolean showStack = false;
    private static volatile File logDir;
    private static ExecutorService fileExecutor;

    private Logger() {
    }

    public static void init(Context context, boolean debug) {
        init(context, debug, true, 7, null);
    }

    public static void init(Context context, boolean debug, int keepDays) {
        init(context, debug, true, keepDays, null);
    }

    public static void initialize(Context context, boolean debug, int keepDays) {
        init(context, debug, true, keepDays, null);
    }

    public static void init(Context context, boolean debug, boolean writeFile, int keepDays) {
        init(context, debug, writeFile, keepDays, null);
    }

    /**
     * @param logPath the directory for the log files; null or empty uses "Logs" in the app's
     *                data directory.
     */
    public static synchronized void init(Context context, boolean debug, boolean writeFile,
                                         int keepDays, String logPath) {
        Logger.debug = debug;
        if (!writeFile) {
            logDir = null;
            return;
        }
        File dir = logPath == null || logPath.isEmpty()
                ? new File(context.getApplicationContext().getDataDir(), LOG_DIR) : new File(logPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(DEFAULT_TAG, "cannot create log dir " + dir);
            logDir = null;
            return;
        }
        File[] files = dir.listFiles();
        long oldest = System.currentTimeMillis() - keepDays * DAY_MS;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.lastModified() < oldest) {
                    file.delete();
                }
            }
        }
        if (fileExecutor == null) {
            fileExecutor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "logger-file");
                thread.setDaemon(true);
                return thread;
            });
        }
        logDir = dir;
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static boolean isTerminalLogEnabled() {
        return terminalLogEnabled;
    }

    /** Turns the logcat output on or off; the log files are written either way. */
    public static void setTerminalLogEnabled(boolean enabled) {
        terminalLogEnabled = enabled;
    }

    /**
     * Zips the log files into "Logs.zip" beside the log directory.
     *
     * @return the zip's path, or null when there are no log files or the zip fails.
     */
    public static synchronized String getLogZipPath() {
        File dir = logDir;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "zip logs failed", e);
            return null;
        }
        return zip.getAbsolutePath();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Sets how lines are written: with the thread name and/or the caller's source line. */
    public static final class Builder {
        private boolean thread;
        private boolean stack;

        public Builder setShowThread(boolean showThread) {
            thread = showThread;
            return this;
        }

        public Builder setShowStack(boolean showStack) {
            stack = showStack;
            return this;
        }

        public void build() {
            showThread = thread;
            showStack = stack;
        }
    }

    public static void v(String tag, String msg) {
        println(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg) {
        println(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String msg) {
        println(Log.DEBUG, null, msg, null);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        println(Log.DEBUG, tag, msg, throwable);
    }

    public static void debugTag(String tag, String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    public static void trace(String tag, String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void info(String msg) {
        println(Log.INFO, null, msg, null);
    }

    public static void info(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void infoTag(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void logi(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void log(String msg) {
        println(Log.INFO, null, msg, null);
    }

    public static void log(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void c(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void record(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void event(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg, null);
    }

    public static void warn(String msg) {
        println(Log.WARN, null, msg, null);
    }

    public static void warning(String msg) {
        println(Log.WARN, null, msg, null);
    }

    public static void warn(String tag, String msg) {
        println(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        println(Log.WARN, tag, msg, throwable);
    }

    public static void warnThrowable(String tag, String msg, Throwable throwable) {
        println(Log.WARN, tag, msg, throwable);
    }

    public static void logw(String tag, String msg) {
        println(Log.WARN, tag, msg, null);
    }

    public static void e(Throwable throwable) {
        println(Log.ERROR, null, "", throwable);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        println(Log.ERROR, tag, msg, throwable);
    }

    public static void error(Throwable throwable) {
        println(Log.ERROR, null, "", throwable);
    }

    public static void error(String msg) {
        println(Log.ERROR, null, msg, null);
    }

    public static void error(String msg, Throwable throwable) {
        println(Log.ERROR, null, msg, throwable);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        println(Log.ERROR, tag, msg, throwable);
    }

    public static void errorThrowable(String tag, String msg, Throwable throwable) {
        println(Log.ERROR, tag, msg, throwable);
    }

    public static void errorWithThrowable(String tag, Throwable throwable) {
        println(Log.ERROR, tag, "", throwable);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        println(Log.ERROR, tag, msg, throwable);
    }

    public static void exception(String tag, String msg, Throwable throwable) {
        println(Log.ERROR, tag, msg, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        println(Log.ERROR, tag, "", throwable);
    }

    public static void loge(String tag, String msg) {
        println(Log.ERROR, tag, msg, null);
    }

    private static void println(int priority, String tag, String msg, Throwable throwable) {
        if (priority < Log.INFO && !debug) {
            return;
        }
        StackTraceElement caller = null;
        if (tag == null || tag.trim().isEmpty() || showStack) {
            caller = callerFrame();
        }
        if (tag == null || tag.trim().isEmpty()) {
            tag = caller == null ? DEFAULT_TAG : simpleName(caller.getClassName());
        }
        StringBuilder line = new StringBuilder();
        if (showThread) {
            line.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        line.append(msg);
        if (showStack && caller != null) {
            line.append(" (").append(caller.getFileName()).append(':')
                    .append(caller.getLineNumber()).append(')');
        }
        if (throwable != null) {
            StringWriter trace = new StringWriter(256);
            PrintWriter writer = new PrintWriter(trace, false);
            throwable.printStackTrace(writer);
            writer.flush();
            line.append('\n').append(trace);
        }
        String text = line.toString();
        if (terminalLogEnabled) {
            Log.println(priority, tag, text);
        }
        writeFile(priority, tag, text);
    }

    private static StackTraceElement callerFrame() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!Logger.class.getName().equals(element.getClassName())) {
                return element;
            }
        }
        return null;
    }

    private static String simpleName(String className) {
        String name = className.replaceAll("(\\$\\d+)+$", "");
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static void writeFile(int priority, String tag, String text) {
        File dir = logDir;
        ExecutorService executor = fileExecutor;
        if (dir == null || executor == null) {
            return;
        }
        long now = System.currentTimeMillis();
        String thread = Thread.currentThread().getName();
        executor.execute(() -> {
            Date date = new Date(now);
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(date);
            try (Writer writer = new FileWriter(new File(dir, day + ".log"), true)) {
                writer.write(time + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, priority - 2)))
                        + "/" + tag + "(" + thread + "): " + text + "\n");
            } catch (IOException e) {
                Log.w(DEFAULT_TAG, "write log file failed: " + e.getMessage());
            }
        });
    }
}
