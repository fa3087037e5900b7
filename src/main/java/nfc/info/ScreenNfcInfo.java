package nfc.info;

import java.util.Arrays;
import java.util.List;

/**
 * What a panel's NFC tag holds: its id, capacity and used size, the connect URL and the other
 * records' text.
 */
public class ScreenNfcInfo {
    public byte[] tagId;
    public int maxSize;
    public int usedSize;
    public String url;
    public List<String> contents;

    @Override
    public String toString() {
        return "ScreenNfcInfo{tagId=" + Arrays.toString(tagId) + ", maxSize=" + maxSize + ", usedSize=" + usedSize
            + ", url=" + url + ", contents=" + contents + "}";
    }
}
