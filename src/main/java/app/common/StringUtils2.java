package app.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public abstract class StringUtils2 {
    public static String format(String format, Object... args) {
        // A fixed English locale keeps digits and decimal separators the same whatever the device
        // language.
        return String.format(Locale.ENGLISH, format, args);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text's UTF-8 bytes in Base64, one line, so it holds no ',' or line break. */
    public static byte[] encode(String text) {
        return Base64.encode(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The reverse of encode. */
    public static String decode(byte[] encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
