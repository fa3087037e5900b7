/*
 * Replacement for the vendor PIN library com.talretec.libpincode (outside code, not available):
 * reads back what PinCodeManager puts in a code. A secondary panel types the main panel's PIN; the
 * code's value modulo 1024 is (last IPv4 octet * 4 + command port slot), the first three octets
 * are the typing panel's own (same subnet).
 */
package com.talretec.libpincode;

public final class PinCodeParser {
    /** The command server's ports, by the slot the PIN carries. */
    private static final int[] COMMAND_PORTS = {7385, 29736, 2067, 39458};
    private static final PinCodeParser INSTANCE = new PinCodeParser();

    public interface ParseCallback {
        void onInfoParsed(String ipAddr, int port, boolean isOldWay);

        void onParseFailed();
    }

    private PinCodeParser() {
    }

    public static PinCodeParser getInstance() {
        return INSTANCE;
    }

    /**
     * localIp is this panel's IPv4 address as an int, first octet in the lowest byte (as
     * PinCodeManager gets it). The callback runs on the calling thread.
     */
    public void parse(String pinCode, int localIp, ParseCallback callback) {
        if (localIp == 0 || pinCode == null || !pinCode.matches("\\d{6}")) {
            callback.onParseFailed();
            return;
        }
        int address = Integer.parseInt(pinCode) % 1024;
        String ip = (localIp & 0xFF) + "." + ((localIp >> 8) & 0xFF) + "." + ((localIp >> 16) & 0xFF)
                + "." + (address >> 2);
        callback.onInfoParsed(ip, COMMAND_PORTS[address & 3], false);
    }
}
