/*
 * Supplies a per-installation identifier: a random UUID string is written once to a file in the
 * app's files directory, then read back and cached in memory. Later calls return the cached value,
 * and after restarts the same file content is returned. `getId` is synchronized so concurrent
 * first calls cannot both create the file. `uuidToBytes` separately converts a UUID to its 16-byte
 * form.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;

import log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.UUID;

public abstract class UUIDUtil {

    private static String sIdentity;

    public static byte[] uuidToBytes(UUID uuid) {
        // `ByteBuffer` defaults to big-endian, so the output is the 8 most significant bytes
        // followed by the 8 least significant bytes.
        ByteBuffer b = ByteBuffer.wrap(new byte[16]);
        b.putLong(uuid.getMostSignificantBits());
        b.putLong(uuid.getLeastSignificantBits());
        return b.array();
    }


    public synchronized static String getId(Context context) {
        // Cached after the first successful read, so the file is touched at most once per process
        // unless reading fails.
        if (sIdentity == null) {
            File installation = new File(context.getFilesDir(), "INSTALLTION");
            try {
                // A new id is written only when the file is absent; an existing file is always
                // reused, whatever it contains.
                if (!installation.exists())
                    writeRandomId(installation);
                sIdentity = readIdFile(installation);
            } catch (Exception e) {
                // On any failure `sIdentity` stays null, so this call returns null and the next
                // call tries again.
                Logger.errorThrowable("UUIDUtil", "getId", e);
            }
        }
        return sIdentity;
    }

    private static String readIdFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        try {
            // The whole file is read as one string in the platform default charset, which for a
            // UUID string gives the 36 characters that were written.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }

    private static void writeRandomId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        try {
            out.write(id.getBytes());
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            // On a failed write the stream is closed and the partial file is deleted before
            // rethrowing, so the next `getId` writes a fresh id instead of reading a truncated
            // one.
            installation.delete();
            throw e;
        }
        out.close();
    }
}
