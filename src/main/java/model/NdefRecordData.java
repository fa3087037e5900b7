package model;

/**
 * One NDEF record as NdefRecordParser reads it: its kind (2 a URI, 3 an external type), MIME type,
 * payload and the payload as text.
 */
public class NdefRecordData {
    public int type;
    public String mimeType;
    public byte[] payload;
    public String content;

    @Override
    public String toString() {
        return "NdefRecordData{type=" + type + ", mimeType=" + mimeType + ", content=" + content + "}";
    }
}
