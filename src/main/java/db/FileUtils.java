package db;

import java.io.File;

/**
 * File helpers of the analytics cache: the size of a cache directory and the file to report or
 * drop next.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Total bytes of the files under dir; 0 for a missing directory. */
    public static long getDirSize(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        long size = 0;
        for (File file : files) {
            size += file.isDirectory() ? getDirSize(file) : file.length();
        }
        return size;
    }

    /** The oldest file in dir by last change (the newest when oldest is false), or null. */
    public static File findFileByTime(File dir, boolean oldest) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        File found = null;
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            if (found == null || (oldest ? file.lastModified() < found.lastModified()
                    : file.lastModified() > found.lastModified())) {
                found = file;
            }
        }
        return found;
    }
}
