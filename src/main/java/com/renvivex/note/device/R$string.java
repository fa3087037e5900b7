package com.renvivex.note.device;

/**
 * Resource ids for strings. The field is not final, so it can be reassigned at runtime.
 */
public final class R$string {
    public static int app_name = 0x7f110040;

    private R$string() {
    }
}
