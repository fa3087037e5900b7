package activate;

/**
 * The panel's identity for activation and reports: its wired MAC address and serial number, set
 * once the daemon has answered, and whether it can drive several screens.
 */
public final class DeviceIdentity {
    private static volatile String macAddress;
    private static volatile String serialNumber;
    private static volatile boolean multiScreenCapable;

    private DeviceIdentity() {
    }

    /** Null until the daemon has given the MAC. */
    public static String getMacAddress() {
        return macAddress;
    }

    public static void setMacAddress(String mac) {
        macAddress = mac;
    }

    public static String getSerialNumber() {
        return serialNumber;
    }

    public static void setSerialNumber(String serial) {
        serialNumber = serial;
    }

    public static boolean isMultiScreenCapable() {
        return multiScreenCapable;
    }

    public static void setMultiScreenCapable(boolean capable) {
        multiScreenCapable = capable;
    }

    /**
     * An activation code is letters, digits and dashes with at least one digit; a customer
     * configuration name (such as "vs_talretec") is not.
     */
    public static boolean isSerialCode(String code) {
        return code != null && code.matches("[A-Za-z0-9-]+") && code.matches(".*[0-9].*");
    }
}
