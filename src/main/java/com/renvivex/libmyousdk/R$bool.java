package com.renvivex.libmyousdk;

public final class R$bool {
    public static int use_ota_v2 = 0x7f050020;

    private R$bool() {}
}
