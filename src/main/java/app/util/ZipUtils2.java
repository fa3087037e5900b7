package app.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class ZipUtils2 {
    /**
     * An empty or null path gives null.
     */
    static File toFile(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    // Recursively call to add the files in the folder to the entry
    private static boolean addEntry(File file, String entryPath, ZipOutputStream zos, String comment) throws IOException {
        // Entry names are relative to each root's parent. For example, root "/data/log" holding
        // "a.txt" gives "log/a.txt".
        String nextEntryPath = entryPath
                + (TextUtils.isEmpty(entryPath) ? "" : File.separator)
                + file.getName();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // A null listing is handled the same as an empty directory.
            if (files != null && files.length > 0) {
                for (File file2 : files) {
                    if (!addEntry(file2, nextEntryPath, zos, comment)) {
                        return false;
                    }
                }
            } else {
                // Empty directories get an entry ending in "/" so that they still appear in the
                // archive.
                ZipEntry entry = new ZipEntry(nextEntryPath + "/");
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(file));
                ZipEntry entry = new ZipEntry(nextEntryPath);
                entry.setComment(comment);
                zos.putNextEntry(entry);
                // Copies in 8 KB chunks, and the input is closed even if writing fails.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = is.read(buffer, 0, 8192)) != -1) {
                    zos.write(buffer, 0, length);
                }
                zos.closeEntry();
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        }
        return true;
    }

    /**
     * Zips the given files and folders into one archive, without entry comments.
     *
     * @param resourcesPaths paths of the files and folders to add
     * @param zipFilePath    path of the archive to write
     * @return Whether zip is successful
     */
    public static boolean zip(Collection<String> resourcesPaths, String zipFilePath) throws IOException {
        return zipWithComment(resourcesPaths, zipFilePath, null);
    }

    /**
     * @param resourcesPaths paths of the files and folders to add
     * @param zipFilePath    path of the archive to write
     * @param comment        comment set on every entry
     * @return Whether zip is successful
     */
    public static boolean zipWithComment(Collection<String> resourcesPaths,
                                         String zipFilePath, String comment) throws IOException {
        // Null arguments return false before any file is created.
        if (resourcesPaths == null || zipFilePath == null) {
            return false;
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFilePath));
            // Each resource is added at the archive root under its own name.
            for (String resource : resourcesPaths) {
                if (!addEntry(toFile(resource), "", zos, comment)) {
                    return false;
                }
            }
        } finally {
            if (zos != null) {
                // finish writes the archive's central directory. It runs in finally, so it also
                // runs after exceptions and early returns.
                try {
                    zos.finish();
                } finally {
                    zos.close();
                }
            }
        }
        return true;
    }
}
