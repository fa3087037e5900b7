/*
 * Converts strings to bytes after argument checks through SettingsLauncher. One method uses the
 * charset Consts.b, and the other uses a named charset.
 */
package app.util2;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.Consts;

import java.io.UnsupportedEncodingException;

public abstract class Strings {
    public static byte[] toBytes(String str) {
        SettingsLauncher.notNull(str, "Input");
        return str.getBytes(Consts.b);
    }

    public static byte[] toBytesInCharset(String input, String charset) {
        SettingsLauncher.notNull(input, "Input");
        SettingsLauncher.notEmpty(charset, "Charset");
        try {
            // An unsupported charset name is rethrown as IllegalArgumentException, keeping the
            // original exception as the cause.
            return input.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("Unsupported charset: " + charset, e);
        }
    }
}
