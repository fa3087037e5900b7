package com.renvivex.note.device;

/**
 * Resource ids for styles. The fields are not final, so they are not compile-time constants.
 */
public final class R$style {
    public static int AppBaseTheme = 0x7f12000a;
    public static int AppTheme = 0x7f12000b;

    private R$style() {
    }
}
