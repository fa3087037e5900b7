package com.renvivex.commons.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies.
 */
public abstract class FileUtils {

    /**
     * Copies src's bytes to dest. An existing dest is written over only when overwrite is set.
     * Returns false when src is no readable file, dest exists and may not be written over, or the
     * copy fails.
     */
    public static boolean copyfile(File src, File dest, boolean overwrite) {
        if (src == null || !src.isFile() || dest == null || (dest.exists() && !overwrite)) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
