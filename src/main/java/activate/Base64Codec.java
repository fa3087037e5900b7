package activate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import log.Logger;

public abstract class Base64Codec {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private static int decodeChar(char c) {
        int value;
        if (c >= 'A' && c <= 'Z') {
            value = c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            value = ((c - 'a') + 26) - 0;
        } else if (c >= '0' && c <= '9') {
            value = (((c - '0') + 26) + 26) - 0;
        } else if (c != '+') {
            if (c != '/') {
                if (c != '=') {
                    throw new RuntimeException("unexpected code: " + c);
                }
                return 0;
            }
            return 63;
        } else {
            return 62;
        }
        return value + 0;
    }

    private static void decodeToStream(String str, OutputStream outputStream) throws IOException {
        int length = str.length();
        int index = 0;
        while (true) {
            // whitespace before a group is skipped
            if (index < length && str.charAt(index) <= ' ') {
                index++;
            } else if (index == length) {
                return;
            } else {
                int group = (decodeChar(str.charAt(index)) << 18) + (decodeChar(str.charAt(index + 1)) << 12);
                int thirdIndex = index + 2;
                int withThird = group + (decodeChar(str.charAt(thirdIndex)) << 6);
                int fourthIndex = index + 3;
                int fullGroup = withThird + decodeChar(str.charAt(fourthIndex));
                outputStream.write((fullGroup >> 16) & 255);
                if (str.charAt(thirdIndex) == '=') {
                    return;
                }
                outputStream.write((fullGroup >> 8) & 255);
                if (str.charAt(fourthIndex) == '=') {
                    return;
                } else {
                    outputStream.write(fullGroup & 255);
                }
                index += 4;
            }
        }
    }

    public static byte[] decode(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            decodeToStream(str, byteArrayOutputStream);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            Logger.exception("Base64", "decode IOException", e);
        }
        return bytes;
    }

    public static String encode(byte[] bytes) {
        int length = bytes.length;
        StringBuffer stringBuffer = new StringBuffer((bytes.length * 3) / 2);
        int lastGroupStart = length - 3;
        int index = 0;
        int groupCount = 0;
        while (index <= lastGroupStart) {
            int group = ((bytes[index] & 255) << 16) | ((bytes[index + 1] & 255) << 8) | (bytes[index + 2] & 255);
            char[] cArr = ALPHABET;
            stringBuffer.append(cArr[(group >> 18) & 63]);
            stringBuffer.append(cArr[(group >> 12) & 63]);
            stringBuffer.append(cArr[(group >> 6) & 63]);
            stringBuffer.append(cArr[group & 63]);
            index += 3;
            // a space after every 15 groups
            if (groupCount >= 14) {
                stringBuffer.append(" ");
                groupCount = 0;
            } else {
                groupCount++;
            }
        }
        if (index == length - 2) {
            int group = ((bytes[index] & 255) << 16) | ((bytes[index + 1] & 255) << 8);
            char[] cArr2 = ALPHABET;
            stringBuffer.append(cArr2[(group >> 18) & 63]);
            stringBuffer.append(cArr2[(group >> 12) & 63]);
            stringBuffer.append(cArr2[(group >> 6) & 63]);
            stringBuffer.append("=");
        } else if (index == length - 1) {
            int group = (bytes[index] & 255) << 16;
            char[] cArr3 = ALPHABET;
            stringBuffer.append(cArr3[(group >> 18) & 63]);
            stringBuffer.append(cArr3[(group >> 12) & 63]);
            stringBuffer.append("==");
        }
        return stringBuffer.toString();
    }
}
