package app.common;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public abstract class FileUtils2 {
    public static boolean ensureDirectory(String path) {
        File directory = new File(path);

        // A path that already exists counts as success; otherwise every missing parent directory
        // is created too.
        return directory.exists() || directory.mkdirs();
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            // A missing file counts as deleted, so repeated calls keep returning true.
            return true;
        }

        try {
            return file.delete();
        } catch (Exception e) {
            Log.e("FileUtils", "catch exception when delete file\n" + e);
            return false;
        }
    }

    public static boolean deletePath(String path) {
        return deleteFile(new File(path));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        deleteFile(file);
    }

    /**
     * Deletes each path, a directory with all it holds, on a background thread; the call returns
     * at once.
     */
    public static void deleteFilesAsync(String[] paths) {
        new Thread(() -> {
            for (String path : paths) {
                if (path != null) {
                    deleteTree(new File(path));
                }
            }
        }, "deleteFilesAsync").start();
    }

    public static long getAvailableStorageSize() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The cast makes the multiplication happen in long, since 4096-byte blocks times
            // 1,000,000 blocks is beyond int range.
            return (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        } catch (Exception e) {
            Log.e("FileUtils", "catch exception when getAvailableStorageSize\n" + e);
            // Any failure is reported as zero bytes available.
            return 0;
        }
    }
}
