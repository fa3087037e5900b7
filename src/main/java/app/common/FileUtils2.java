package app.common;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public abstract class FileUtils2 {
    public static boolean ensureDirectory(String path) {
        File directory = new File(path);

        // A path that already exists counts as success; otherwise every missing parent directory
        // is created too.
        return directory.exists() || directory.mkdirs();
    }

    public static boolean ensureDirectory(File directory) {
        return directory.exists() || directory.mkdirs();
    }

    /** Creates the file, and its missing parent directories, when it does not exist yet. */
    public static boolean ensureFile(File file) {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !ensureDirectory(parent)) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            Log.e("FileUtils", "catch exception when create file\n" + e);
            return false;
        }
    }

    public static boolean pathExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the file, or the directory with all it holds. */
    public static void deleteRecursively(File file) {
        deleteTree(file);
    }

    /**
     * A name for a new file in the directory that no file there has yet: the name itself, else
     * "name(1).ext", "name(2).ext" and so on.
     */
    public static String generateUniqueName(String dir, String name) {
        if (!new File(dir, name).exists()) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        int index = 1;
        String candidate;
        do {
            candidate = base + "(" + index++ + ")" + ext;
        } while (new File(dir, candidate).exists());
        return candidate;
    }

    /** The MIME type for the url's or file name's extension, or null when it is unknown. */
    public static String getMimeTypeFromUrl(String url) {
        int dot = url == null ? -1 : url.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = url.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /** The file path a file or media content uri stands for, or null when it has none. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Log.e("FileUtils", "catch exception when getFilePathFromUri\n" + e);
        }
        return null;
    }

    /** Opens the file in the app that views its type; throws when none can. */
    public static void openFile(File file) {
        Context context = AppContextHolder.getContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String type = getMimeTypeFromUrl(file.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Shows the directory in a file manager, when one is installed. */
    public static void openDirectory(Context context, String dir) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(dir)), "resource/folder");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("FileUtils", "catch exception when openDirectory\n" + e);
        }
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
