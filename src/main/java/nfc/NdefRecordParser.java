package nfc;

import android.nfc.NdefRecord;

import model.NdefRecordData;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Maps NDEF records to NdefRecordData and returns null for record kinds it does not handle.
 */
public class NdefRecordParser {

    private NdefRecordData parseExternal(NdefRecord record) {
        NdefRecordData data=new NdefRecordData();
        data.type=3;
        data.mimeType=new String(record.getType(),StandardCharsets.UTF_8);
        data.payload=record.getPayload();
        // content stays null for an empty payload; otherwise it is decoded with the platform
        // default charset.
        if (data.payload != null && data.payload.length > 0) {
            data.content=new String(data.payload);
        }
        return data;
    }

    private NdefRecordData parseMime(NdefRecord record) {
        NdefRecordData data=new NdefRecordData();
        data.type=4;
        data.mimeType=new String(record.getType(),StandardCharsets.UTF_8);
        data.payload=record.getPayload();
        if (data.payload != null && data.payload.length > 0) {
            data.content=new String(data.payload);
        }
        return data;
    }

    private NdefRecordData parseText(byte[] payload) {
        if (payload == null) {
            return null;
        }
        NdefRecordData data=new NdefRecordData();

        // In the status byte, bit 7 selects UTF-16 and the low six bits give the language code
        // length. Example: 0x02 means UTF-8 with a two-byte code such as "en", so the text starts
        // at index 3.
        String textEncoding=((payload[0] & 0200)==0)?"UTF-8":"Utf-16";
        int languageCodeLength=payload[0] & 0077;
        String text=new String(payload,languageCodeLength+1,payload.length-languageCodeLength-1,Charset.forName(textEncoding));

        data.type=NdefRecord.TNF_WELL_KNOWN;
        data.payload=payload;

        data.mimeType="text/plain";
        data.content=text;
        return data;
    }

    private NdefRecordData parseUri(NdefRecord record) {
        // Returns null when the record does not resolve to a URI.
        if (record.toUri() == null) {
            return null;
        }
        NdefRecordData data=new NdefRecordData();
        data.type=2;
        data.mimeType=new String(record.getType(),StandardCharsets.UTF_8);
        data.content=record.toUri().toString();
        if (data.content != null) {
            // payload holds the resolved URI string, not the record's raw payload.
            data.payload=data.content.getBytes();
        }
        return data;
    }

    private NdefRecordData parseWellKnown(NdefRecord record) {
        if (Arrays.equals(record.getType(),NdefRecord.RTD_URI)) {
            //URI
            return parseUri(record);
        } else if (Arrays.equals(record.getType(),NdefRecord.RTD_TEXT)) {
            // text/plain
            return parseText(record.getPayload());
        }
        // Other well-known types yield null.
        return null;
    }

    public NdefRecordData parseRecord(NdefRecord record) {
        switch (record.getTnf()) {
            case NdefRecord.TNF_ABSOLUTE_URI:
                return parseUri(record);
            case NdefRecord.TNF_EXTERNAL_TYPE:
                return parseExternal(record);
            case NdefRecord.TNF_MIME_MEDIA:
                return parseMime(record);
            case NdefRecord.TNF_WELL_KNOWN:
                return parseWellKnown(record);
            default:
                return null;
        }
    }
}
