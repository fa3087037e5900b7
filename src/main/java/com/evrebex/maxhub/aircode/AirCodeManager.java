package com.evrebex.maxhub.aircode;

import java.security.InvalidParameterException;

/**
 * 二维码与PIN码解析工具
 */
public class AirCodeManager {
    @SuppressWarnings("unused")
    private static final String TAG = "AirCodeManager";
    static {
        // Loads the native library when this class is first used. Unlike JniLoader, this path runs
        // no version check and no cacheJClass.
        System.loadLibrary("crcp_bundle");
    }

    /**
     * These map to the native ints 0 to 3 through an explicit switch, not by ordinal, so
     * reordering the constants keeps the native values.
     */
    public enum V2GenerateStrategy {
        AlphaCodeOnly, // 生成字符验证码
        AlphaCodeOrNumberCode6, // 生成字符验证码或数字验证码6
        NumberCode6OrNumberCode8, // 生成数字验证码6或数字验证码8
        NumberCode8Only // 生成数字验证码8
    }

    public enum PincodeType {
        INVALID,
        V1,
        V2
    }
    /**
     * PIN码检验
     *
     * @param pin 待检验的PIN码
     * @return PIN码合法时，检验结果为true，否则为false
     */
    private static native boolean checkPin(String pin);
    /**
     * 二维码检验
     *
     * @param qrcode 待检验的二维码内容
     * @return 二维码合法时，检验结果为true，否则为false
     */
    public static native boolean checkQrcode(String qrcode);
    /**
     * 解析二维码内容
     *
     * @param qrcode 待检验的二维码内容
     * @return 二维码内容
     */
    public static native QrcodeContent parseQrcodeContent(String qrcode);
    /**
     * 生成二维码内容
     *
     * @param version   二维码版本
     * @param tempIp    TEMP网络IP地址
     * @param localIp   局域网IP地址
     * @param port      端口号
     * @param ssid      热点SSID
     * @param key    热点密码
     * @return 二维码内容
     */
    public static native String generateQrcodeContent(String version, String tempIp,
                                               String localIp, int port, String ssid,
                                               String key);
    /**
     * 生成二维码内容
     *
     * @param tempIp    TEMP网络IP地址
     * @param localIp   局域网IP地址
     * @param port      端口号
     * @param ssid      热点SSID
     * @param key    热点密码
     * @return 二维码内容
     */
    public static String generateQrcodeContent(String tempIp, String localIp, int port,
                                               String ssid, String key) {
        return generateQrcodeContent("", tempIp, localIp, port, ssid, key);
    }
    /**
     * 根据二维码内容生成二维码内容
     *
     * @param content   二维码内容
     * @return 二维码内容
     */
    public static String generateQrcodeContent(QrcodeContent content) {
        // A null content returns an empty string without calling native code. The version is never
        // taken from content.
        if (null != content) {
            return generateQrcodeContent(content.getApIp(), content.getLocalIp(),
                    content.getPort(), content.getSSID(), content.getPassword());
        }
        return "";
    }
    /**
     * 解析一代 PIN 码
     *
     * @param pin PIN 码字符串
     * @return 解析结果
     */
    private static native AirParseResult parsePinCode(String pin);
    /**
     * For V2 or INVALID input this never returns null, and an invalid pin gives an empty result
     * with 0. V1 results come straight from native code.
     */
    public static AirParseResult autoParsePinCode(String pin) {
        // 判断是 PIN 码版本及其他信息
        PincodeType type = getPinCodeType(pin);
        AirParseResult result = null;
        switch (type) {
            case V1:
                result = parsePinCode(pin);
                break;
            case V2:
                // The V2 branch always pairs the decoded key with the fixed value 7382.
                result = new AirParseResult(parseV2PinCode(pin), 7382);
                break;
            case INVALID:
            default:
                result = new AirParseResult("", 0);
                break;
        }
        return result;
    }
    public static native String generatePinCode(String tempIp, int numberOfPins, int portFrom);
    /**
     * 判断是不是 1代 PIN 码
     *
     * @param pincode PIN 码字符串
     * @return 是第一代 PIN 码返回 true，否则返回 false
     */
    public static native boolean isFirstVersion(String pincode);
    /**
     * 判断是不是 2代 PIN 码
     *
     * @param pincode PIN 码字符串
     * @return 是第二代 PIN 码返回 true，否则返回 false
     */
    public static native boolean isSecondVersion(String pincode);
    /**
     * 读取 PIN 码类型
     *
     * @param pincode PIN 码字符串
     * @return PIN 码类型
     */
    public static PincodeType getPinCodeType(String pincode) {
        // V1 is tested first, so a string that passes both checks is treated as V1.
        if (checkPin(pincode)) {
            return PincodeType.V1;
        } else if (checkV2PinCode(pincode)) {
            return PincodeType.V2;
        }
        return PincodeType.INVALID;
    }

    /**
     * 解析二代 PIN 码
     *
     * @param pincode PIN 码字符串
     * @return 解密出来的 KEY
     */
    private static native String parseV2PinCode(String pincode);
    /**
     * @param pincode PIN 码字符串
     * @return 为合法 PIN 码字符串返回 true，非法 PIN 码字符串返回 false
     */
    public static native boolean checkV2PinCode(String pincode);


    /**
     * 生成二代 PIN 码
     */
    public static native String generateV2PinCode(String key);

    /**
     * 设置 2 代 PIN 码的生成策略
     *
     * @param strategy 二代 PIN 码的生成策略
     */
    public static void v2SetGenerateStrategy(V2GenerateStrategy strategy) {
        // A null strategy throws NullPointerException at this switch. The default throws only if a
        // constant is added without a case here.
        switch (strategy) {
            case AlphaCodeOnly:
                v2SetGenerateStrategy(0);
                break;
            case AlphaCodeOrNumberCode6:
                v2SetGenerateStrategy(1);
                break;
            case NumberCode6OrNumberCode8:
                v2SetGenerateStrategy(2);
                break;
            case NumberCode8Only:
                v2SetGenerateStrategy(3);
                break;
            default:
                throw new InvalidParameterException();
        }
    }

    /**
     * This is the raw overload. The enum form above only ever passes 0 to 3.
     */
    public static native void v2SetGenerateStrategy(int strategy);

    /**
     * Returns the same result as checkQrcode.
     */
    @Deprecated
    public static boolean isLegalQrcode(String qrcode) {
        return AirCodeManager.checkQrcode(qrcode);
    }
}
