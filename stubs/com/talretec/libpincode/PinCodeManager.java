/*
 * Replacement for the vendor PIN library com.talretec.libpincode (outside code, not available):
 * only the two members the app calls. The PIN is six digits, never the same as the last one; the
 * panel checks it on connect (PinCodeLogic.shouldAccept). Its value modulo 1024 carries the last
 * octet of the panel's IPv4 address and the command server's port slot (octet * 4 + slot), the rest
 * is random, so a panel in the same subnet can find the address again (PinCodeParser).
 */
package com.talretec.libpincode;

import android.util.Log;

import java.security.SecureRandom;
import java.util.Locale;

public final class PinCodeManager {
    private static final String TAG = "PinCodeManager";
    private static final SecureRandom random = new SecureRandom();
    private static volatile boolean production = true;
    /** Random part: 976 * 1024 stays within six digits. */
    private static final int MAX_SALT = 976;

    private PinCodeManager() {
    }

    /** Production (true) or debug environment; the debug one logs each generated code. */
    public static void setupEnv(boolean isProduction) {
        production = isProduction;
    }

    /**
     * A new code for the address (ipIndex is the IPv4 address as an int, portIndex the command
     * server's port slot). When withMessage is set, msg describes the panel to web senders.
     */
    public static String generatePinCodeEx(boolean withMessage, int ipIndex, int portIndex, String mac,
                                           String msg, String lastCode) {
        String code;
        do {
            int address = ((ipIndex >>> 24) & 0xFF) * 4 + (portIndex & 3);
            code = String.format(Locale.ROOT, "%06d", random.nextInt(MAX_SALT) * 1024 + address);
        } while (code.equals(lastCode));
        if (!production) {
            Log.d(TAG, "code " + code + " for ip " + ipIndex + " port slot " + portIndex
                    + (withMessage ? " msg " + msg : ""));
        }
        return code;
    }
}
