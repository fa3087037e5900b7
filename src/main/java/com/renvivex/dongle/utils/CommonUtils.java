/*
 * Provides MD5 digests of streams and files as lowercase hex, a path builder that creates
 * intermediate directories, and a single-value lookup through a content provider. Both digest
 * methods read in 200 KB chunks, feed a MessageDigest and pass the resulting bytes to
 * bytesToHexString. Failures come back as return values, not exceptions: an empty string on error
 * and, for a missing file, the text "File Not Found", which is not a digest.
 */
package com.renvivex.dongle.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class CommonUtils {
    private static final String TAG = CommonUtils.class.getSimpleName();

    public static String makeMd5(final InputStream inputStream){
        // A null stream returns the same fixed constant as a zero-length file, without hashing
        // anything.
        if(inputStream == null){
            return "d41d8cd98f00b204e9800998ecf8427e";
        }
        byte[] buf = new byte[200 * 1024];
        MessageDigest digest;
        try{
            if((digest = MessageDigest.getInstance("MD5")) == null){
                return "";
            } else{
                int len = 0;
                while((len = inputStream.read(buf)) != -1){
                    digest.update(buf, 0, len);
                }
                // The stream is closed after it has been read to the end, so the caller cannot
                // reuse it.
                inputStream.close();
            }
        } catch(final Exception e){
            Log.e(TAG, e.toString());
            return "";
        }
        return bytesToHexString(digest.digest());
    }

    /**
     * make md5 for file.
     * @return md5 string, if error return ""
     */
    public static String makeMd5(final File file){
        // A missing file returns readable text instead of a hex digest, so callers comparing
        // digests must check for it.
        if(!file.exists()){
            return "File Not Found";
        }
        if(file.length() == 0){
            return "d41d8cd98f00b204e9800998ecf8427e";
        }

        byte[] buf = new byte[200 * 1024];
        MessageDigest digest;
        try{
            if((digest = MessageDigest.getInstance("MD5")) == null){
                return "";
            } else{
                final FileInputStream inputStream = new FileInputStream(file);
                try{
                    int len = 0;
                    while((len = inputStream.read(buf)) != -1){
                        digest.update(buf, 0, len);
                    }
                } finally{
                    // Closing in finally releases the file handle even when a read throws.
                    inputStream.close();
                }
            }
        } catch(final Exception e){
            Log.e(TAG, e.toString());
            return "";
        }
        return bytesToHexString(digest.digest());
    }

    private CommonUtils(){
    }

    private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Each byte becomes two lowercase hex characters, high nibble first. For example, byte 0xAB
     * (-85) shifts to 0x0FFFFFFA, masks to 10 and gives 'a', then 0xB gives 'b'. The mask removes
     * the sign bits a negative byte carries into int. An empty array gives an empty string.
     */
    public static String bytesToHexString(byte[] b) {
        char[] outChars = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            byte value = b[i];
            outChars[i * 2] = HEX_DIGITS[(value >>> 4) & 0x0F];
            outChars[i * 2 + 1] = HEX_DIGITS[value & 0x0F];
        }
        return new String(outChars);
    }


    /**
     * Every "/"-separated segment before the last becomes a directory under baseDir and is created
     * if absent. The last segment is returned but not created. For example, baseDir "/data" with
     * "a/b/c.bin" creates /data/a/b and returns /data/a/b/c.bin. A name without "/" creates
     * nothing.
     */
    public static File getRealFileName(final String baseDir, String fileName) {
        final String[] dirs = fileName.split("/");
        File ret = new File(baseDir);
        String substr = null;
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                substr = dirs[i];
                ret = new File(ret, substr);

            }
            if (!ret.exists())
                ret.mkdirs();
            substr = dirs[dirs.length - 1];
            ret = new File(ret, substr);
            return ret;
        } else
            return new File(ret, fileName);
    }

    public static String getString(Context context, String key) {
        ContentResolver contentResolver = context.getContentResolver();
        String retval = "";
        Cursor cursor = null;
        try {
            // The key is passed as the single projection column, and column 0 of the first row is
            // returned. If there is no row, the cursor is null or the query throws, the result
            // stays "". The cursor is closed in every case.
            cursor = contentResolver.query(DongleConstant.COOMMON_URI,
                    new String[] { key }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                retval = cursor.getString(0);
            }
        } catch (Exception e) {
            RLog.e(TAG, "Preferences#getString error, maybe URI is wrong.", e);
        } finally {
            if (null != cursor)
                cursor.close();
        }
        return retval;
    }
}
