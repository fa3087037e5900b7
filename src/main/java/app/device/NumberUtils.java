package app.device;

public abstract class NumberUtils {

    /**
     * Null, non-numeric or out-of-range input returns defaultValue. For example, "12a" and
     * "99999999999" both give the default.
     */
    public static int parseIntOrDefault(String number, int defaultValue) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
