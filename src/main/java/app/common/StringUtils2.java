package app.common;

import java.util.Locale;

public abstract class StringUtils2 {
    public static String format(String format, Object... args) {
        // A fixed English locale keeps digits and decimal separators the same whatever the device
        // language.
        return String.format(Locale.ENGLISH, format, args);
    }
}
