/*
 * Persists analytics events as comma-terminated encoded entries in files under two directories in
 * the app files dir. Ordinary events are buffered in memory and written in groups of five to a
 * reusable cache file, while each ErrorEvent gets its own crash file. send flushes the buffer,
 * then offers the callback one crash file chosen by FileUtils.findFileByTime, or a cache file when
 * no crash file exists, through onBatch. finish deletes every file handed out that way. cutoffTime
 * keeps new events out of a cache file once it has been handed out.
 */
package app.report;

import android.content.Context;

import com.blankj.utilcode.util.CloseUtils;
import db.FileUtils;
import log.Logger;
import app.common.StringUtils2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.common.AppContextHolder;
import app.analytics.EventCache;
import app.analytics.ReportCallback;
import app.analytics.Reportable;
import event.ErrorEvent;
import event.Event;

public class FileEventCache implements EventCache, Reportable
{
    /**
     * Stays null when no context was available while ensureDirs ran.
     */
    private File cacheDir;

    private File crashDir;

    /**
     * Buffer of Event objects waiting to be written; guarded by its own monitor.
     */
    private ArrayList pendingEvents;

    /**
     * Files handed to the callback by the request methods, kept until finish deletes them.
     */
    private HashSet requestedFiles;

    private File currentCacheFile;

    private ReportCallback callback;

    /**
     * The lastModified of the cache file last handed out; files modified at or before it are not
     * reused for writes.
     */
    private volatile long cutoffTime = 0;

    public FileEventCache()
    {
        ensureDirs();
        pendingEvents = new ArrayList(5);
        requestedFiles = new HashSet();
    }

    private void ensureDirs()
    {
        // Runs again whenever cacheDir is missing on disk, so touchFile can recreate deleted
        // directories before creating a file.
        if ((null == cacheDir) || (!cacheDir.exists()))
        {
            Context context = AppContextHolder.getContext();
            if (null == context)
            {
                Logger.warn("context = null");
                return;
            }
            File parentFile = context.getFilesDir();
            File cacheDir = new File(parentFile, "friday_cache");
            this.cacheDir = cacheDir;
            if (!cacheDir.exists())
            {
                ensureDirectory(this.cacheDir);
            }
            // The local cacheDir variable is reused here to hold the crash directory.
            cacheDir = new File(parentFile, "friday_crash");
            crashDir = cacheDir;
            if (!cacheDir.exists())
            {
                ensureDirectory(crashDir);
            }
        }
    }

    private void checkCacheSize()
    {
        if (null == callback)
        {
            Logger.warn("callBack = null");
            return;
        }

        long dirSize = FileUtils.getDirSize(cacheDir);
        long dirSizeKb = dirSize / 1024L;
        Logger.debug("cache size = " + dirSizeKb + "KB");

        // 51200 bytes is 50 KB. Reaching it in either directory calls callback.onStart, and the
        // cache directory is checked first.
        if (dirSize >= 51200L)
        {
            callback.onStart();
            return;
        }

        dirSize = FileUtils.getDirSize(crashDir);
        dirSizeKb = dirSize / 1024L;
        Logger.debug("crash file size = " + dirSizeKb + "KB");
        if (dirSize >= 51200L)
        {
            callback.onStart();
            return;
        }
    }

    private static void cleanOversizedDir(File dir)
    {
        if (null == dir)
        {
            return;
        }

        long dirSize = FileUtils.getDirSize(dir);
        Logger.debug("dir = " + dir.getName() + "|cache size = " + (dirSize / 1024L) + "KB");

        // 5242880 bytes is 5 MB. Above that, one file chosen by FileUtils.findFileByTime is
        // deleted per call, so a directory far over the limit shrinks by one file each time a new
        // file is created.
        if (dirSize > 5242880L)
        {
            File olderFile = FileUtils.findFileByTime(dir, true);
            if (null == olderFile)
            {
                return;
            }

            if (olderFile.delete())
            {
                Logger.debug("clean older cache file.name = " + olderFile.getName());
            }
        }
    }

    private boolean ensureDirectory(File dir)
    {
        if (!dir.exists())
        {
            boolean result = dir.mkdirs();
            Logger.info("创建目录|" + dir.getName() + "|" + result);
            return result;
        }
        return true;
    }

    /**
     * Splits the file at commas and passes each piece through StringUtils2.decode. Characters
     * after the last comma are dropped at end of file, and on any exception the entries read so
     * far are returned. Example: content "X,Y,Z" yields the decoded X and Y only.
     */
    public static List readEntries(File file) {
        FileReader fr = null;
        BufferedReader br = null;
        StringBuilder sb = null;
        int ch = 0;
        ArrayList strs = new ArrayList();
        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            while (true) {
                sb = new StringBuilder();
                do {
                    ch = br.read();
                    if (ch == -1) {
                        return strs;
                    }
                    if (',' != ((char) ch)) {
                        sb.append((char) ch);
                    }
                } while (',' != ((char) ch));
                strs.add(StringUtils2.decode(sb.toString().getBytes()));
            }
        } catch (Exception ex) {
            Logger.error("fileToStrs", ex);
        } finally {
            CloseUtils.closeIOQuietly(fr);
            CloseUtils.closeIOQuietly(br);
        }

        return strs;
    }

    private File createCrashFile()
    {
        cleanOversizedDir(crashDir);
        // Each name carries its creation time in milliseconds, so every error event gets a
        // separate crash file.
        String fileName = "crash-" + System.currentTimeMillis();
        File crashFile = new File(crashDir, fileName);
        touchFile(crashFile);
        return crashFile;
    }

    private File createCacheFile()
    {
        cleanOversizedDir(cacheDir);
        String fileName = "cache-" + System.currentTimeMillis();
        File cacheFile = new File(cacheDir, fileName);
        touchFile(cacheFile);
        return cacheFile;
    }

    private void touchFile(File file)
    {
        if (!file.exists())
        {
            try
            {
                ensureDirs();
                boolean created = file.createNewFile();
                Logger.warn("genNewFile|" + file.getName() + "|" + created);
            }
            catch (IOException e)
            {
                Logger.error("genNewFile", e);
            }
        }
    }

    private File getCurrentCacheFile()
    {
        // Example: after send hands out the current file, cutoffTime equals its lastModified, so
        // it is no longer reusable and the next event opens a new file instead of landing in the
        // one finish will delete.
        if (isReusable(currentCacheFile))
        {
            return currentCacheFile;
        }
        currentCacheFile = createCacheFile();
        return currentCacheFile;
    }

    private synchronized ArrayList drainPendingEvents()
    {
        ArrayList snapshot;
        // Copies and clears under the buffer lock, so events queued during the file writes go into
        // the next drain.
        synchronized (pendingEvents)
        {
            snapshot = new ArrayList(pendingEvents);
            pendingEvents.clear();
        }
        return snapshot;
    }

    private File getLatestCrashFile()
    {
        return FileUtils.findFileByTime(crashDir, true);
    }

    private File getLatestCacheFile()
    {
        return FileUtils.findFileByTime(cacheDir, true);
    }

    private boolean isOlderThanCutoff(File file)
    {
        return file.lastModified() <= cutoffTime;
    }

    private boolean isSmallFile(File file)
    {
        // 10240 bytes is 10 KB; a cache file at or above it is not reused.
        return file.length() < 10240L;
    }

    private void queueEvent(Event event)
    {
        synchronized (pendingEvents)
        {
            pendingEvents.add(event);
        }
        // Every fifth buffered event flushes the buffer to disk and then checks directory sizes.
        if (pendingEvents.size() >= 5)
        {
            consumeEvents();
            checkCacheSize();
        }
    }

    private void saveCrashReport(ErrorEvent event)
    {
        File crashFile = createCrashFile();
        writeEvent(event, crashFile);
        // Pending ordinary events are flushed along with the crash entry.
        consumeEvents();
    }

    private boolean requestCrashReports(ReportCallback callback)
    {
        File crashFile = getLatestCrashFile();
        if (null == crashFile)
        {
            // Code 1002 means no crash file exists; returning false makes send go on to cache
            // files.
            callback.onBatch(1002, null);
            return false;
        }

        Logger.info("requestCrash|filename|" + crashFile.getName());
        // Recorded before reading, so finish deletes the file even when it was empty (1003) or
        // unreadable.
        requestedFiles.add(crashFile);
        List entries = readEntries(crashFile);
        if (entries.isEmpty())
        {
            callback.onBatch(1003, null);
            return true;
        }

        // True is returned for both 1001 and 1003, so send skips cache reports whenever a crash
        // file exists.
        callback.onBatch(1001, entries);
        return true;
    }

    private void requestCacheReports(ReportCallback callback)
    {
        File cacheFile = getLatestCacheFile();
        if (null == cacheFile)
        {
            callback.onBatch(1002, null);
            return;
        }

        // Set before reading, so getCurrentCacheFile stops appending to the file being reported.
        cutoffTime = cacheFile.lastModified();
        requestedFiles.add(cacheFile);
        List entries = readEntries(cacheFile);
        if (entries.isEmpty())
        {
            callback.onBatch(1003, null);
            return;
        }

        callback.onBatch(1001, entries);
    }

    private void writeEvent(Event event, File file)
    {
        try
        {
            String jsonStr = event.toJson();
            Logger.debug("saveToFile file=" + file.getName() + "|jsonStr=" + jsonStr);
            // Any exception, including one from toJson, is logged and the event is not stored.
            appendToFile(jsonStr, file);
        }
        catch (Exception ex)
        {
            Logger.logException("saveToFile", ex);
        }
    }

    public static void appendToFile(String fileString, File file) {
        BufferedWriter bufferedWriter = null;
        FileWriter fileWriter = null;
        byte[] bytes = null;
        try {
            fileWriter = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileWriter);

            bytes = StringUtils2.encode(fileString);
            // The encoded bytes are turned back into a String with the platform default charset.
            // The comma written after each entry is the separator readEntries splits on.
            fileString = new String(bytes);
            bufferedWriter.write(fileString);
            bufferedWriter.write(',');
            bufferedWriter.flush();
        } catch (Exception ex) {
            Logger.error("strToFile", ex);
        } finally {
            CloseUtils.closeIOQuietly(bufferedWriter);
            CloseUtils.closeIOQuietly(fileWriter);
        }

    }

    private boolean isReusable(File file)
    {
        return file != null && !isOlderThanCutoff(file) && isSmallFile(file);
    }

    @Override
    public void setCallback(ReportCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void send()
    {
        // Pending events are written first, so they can be part of the file offered below.
        consumeEvents();

        ReportCallback callBack = this.callback;
        if (callBack == null)
        {
            Logger.warn("callBack = null");
            return;
        }

        boolean hasCrash = requestCrashReports(callBack);
        if (hasCrash)
        {
            return;
        }

        requestCacheReports(callBack);

    }

    @Override
    public void addEvent(Object event)
    {
        // ErrorEvent is tested first and goes to a crash file of its own; an object that is
        // neither an ErrorEvent nor an Event is ignored.
        if (event instanceof ErrorEvent)
        {
            saveCrashReport((ErrorEvent) event);
        }
        else if (event instanceof Event)
        {
            queueEvent((Event) event);
        }
    }

    @Override
    public void finish()
    {
        // Deletes every file recorded by the request methods since the last finish.
        Iterator iterator = requestedFiles.iterator();
        while (iterator.hasNext())
        {
            File file = (File) iterator.next();
            boolean deleted = file.delete();
            Logger.debug("cleanCache|" + file.getName() + "|deleted|" + deleted);
        }
        requestedFiles.clear();
    }

    public void consumeEvents()
    {
        Logger.debug("consumeCustomEvents cache all events|" + pendingEvents.size());

        Iterator iterator = drainPendingEvents().iterator();
        while (iterator.hasNext())
        {
            Event event = (Event) iterator.next();
            // getCurrentCacheFile is checked for each event, so a batch rolls over to a new file
            // once the current one reaches 10 KB.
            writeEvent(event, getCurrentCacheFile());
        }
    }
}
