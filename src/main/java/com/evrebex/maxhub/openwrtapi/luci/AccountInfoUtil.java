package com.evrebex.maxhub.openwrtapi.luci;

/**
 * 该类提供了对数据的异或加密与解密.
 */
public class AccountInfoUtil {
    /**
     * 加密.
     *
     * @param bs 原始数据.
     * @return 加密结果.
     */
    public static byte[] encrypt(final byte[] bs) {
        if (bs == null) {
            return null;
        }
        for (int i = 0, len = bs.length; i < len; ++i) {
            bs[i] = (byte) (bs[i] ^ 0x12);
        }
        return bs;
    }

    /**
     * 加密.
     *
     * @param power 加密次数.
     * @param bs    原始数据.
     * @return 加密结果.
     */
    public static byte[] encryptPower(final int power, byte[] bs) {
        for (int count = 0; count < power; count++) {
            bs = encrypt(bs);
        }
        return bs;
    }
}
