package nfc;

import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import com.welrinor.nfclib.status.NfcErrorCode;

import nfc.callback.NfcCallback;
import model.NdefRecordData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads and writes NDEF data on the tag carried by an NFC intent; failures are rethrown after the
 * tag connection is closed.
 */
public class NfcWriter {
    private static final String TAG="a";

    private NfcCallback logListener;
    private boolean formatEnabled=true;
    private boolean messageSent=false;

    private final NdefRecordParser parser=new NdefRecordParser();

    /**
     * Formats the tag with a single text record in the default locale language; a tag without
     * NdefFormatable support is left untouched.
     */
    private void formatTag(Intent intent) throws FormatException, IOException {
        NdefFormatable ndefFormatable=NdefFormatable.get(getTag(intent));
        if (ndefFormatable != null) {
            try {
                ndefFormatable.connect();
                NdefRecord record=NdefRecord.createTextRecord(Locale.getDefault().getLanguage(),"acmecast");
                ndefFormatable.format(new NdefMessage(record));
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                ndefFormatable.close();
            }
        }
    }

    private Tag getTag(Intent intent) {
        return intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
    }

    /**
     * Dropped silently when no listener is set.
     */
    private void log(String msg) {
        if (logListener != null) {
            logListener.onLog(TAG+" - "+msg);
        }
    }

    private void writeNdef(Intent intent,NdefMessage ndefMessage) throws FormatException, IOException {
        Ndef ndef=Ndef.get(getTag(intent));

        log("writeNdef,get ndef: "+ndef);
        if (ndef != null) {
            try {
                // Closes any connection left open, so connect starts from a closed state.
                ndef.close();
                ndef.connect();

                log("start write ndef data to nfc");
                if (!ndef.isWritable()) {
                    throw new IllegalArgumentException(NfcErrorCode.NOT_WRITEABLE.name());
                }
                // Checks capacity before writing; the message reports tag capacity and message
                // size in bytes.
                if (ndef.getMaxSize() < ndefMessage.getByteArrayLength()) {
                    throw new IllegalArgumentException(NfcErrorCode.IS_FULL.name()+": "+ndef.getMaxSize()+" / 数据大小: "+ndefMessage.getByteArrayLength());
                }

                ndef.writeNdefMessage(ndefMessage);
                log("write success");
            } catch (Exception e) {
                log("write fail: "+e.toString());
                e.printStackTrace();
                // Rethrown so the caller sees the failure; the finally block still closes the tag.
                throw e;
            } finally {
                ndef.close();
            }
        } else {
            if (!formatEnabled) {
                formatTag(intent);
                throw new RuntimeException(NfcErrorCode.NOT_SUPPORT_FORMAT.name());
            } else {
                // Formatting with the message itself writes it in the same step; without
                // NdefFormatable support nothing is written and no error is raised.
                NdefFormatable ndefFormatable=NdefFormatable.get(getTag(intent));
                if (ndefFormatable != null) {
                    try {
                        ndefFormatable.connect();
                        ndefFormatable.format(ndefMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        ndefFormatable.close();
                    }
                }
            }
        }
    }

    public int getMaxSize(Intent intent) throws IOException {
        // Tag capacity in bytes; tags without NDEF support raise NOT_NDEF.
        Ndef ndef=Ndef.get(getTag(intent));
        if (ndef == null) {
            throw new RuntimeException(NfcErrorCode.NOT_NDEF.name());
        } else {
            try {
                ndef.connect();
                return ndef.getMaxSize();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                ndef.close();
            }
        }
    }

    public List<NdefRecordData> readRecords(Intent intent) throws FormatException, IOException {
        Ndef ndef=Ndef.get(getTag(intent));
        log("readRecords,get ndef: "+ndef);
        try {
            if (ndef == null) {
                throw new RuntimeException(NfcErrorCode.NOT_NDEF.name());
            } else {
                ndef.close();
                ndef.connect();

                NdefMessage message=ndef.getNdefMessage();
                // A tag with no stored message counts as READ_EMPTY.
                if (message == null) {
                    throw new RuntimeException(NfcErrorCode.READ_EMPTY.name());
                }
                NdefRecord[] ndefRecords=message.getRecords();

                if (ndefRecords == null) {
                    throw new RuntimeException(NfcErrorCode.READ_EMPTY.name());
                }

                List<NdefRecordData> results=new ArrayList<>();
                // Entries can be null for records the parser does not handle.
                for (NdefRecord record : ndefRecords) {
                    results.add(parser.parseRecord(record));
                }
                return results;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (ndef != null) {
                ndef.close();
            }
        }
    }

    public void setLogListener(NfcCallback logListener) {
        this.logListener=logListener;
    }

    public void writeMessage(Intent intent,boolean formatEnabled,List<NdefRecord> records) throws FormatException, IOException {
        messageSent=false;
        log("writeMessage() called with: intent = ["+intent+"], enableFormat = ["+formatEnabled+"], records = ["+records+"]");

        // A null list returns without touching the tag.
        if (records == null) {
            return;
        }

        // Stored for writeNdef, which decides whether a non-NDEF tag may be formatted.
        this.formatEnabled=formatEnabled;

        NdefRecord[] ndefRecords=records.toArray(new NdefRecord[records.size()]);
        NdefMessage ndefMessage=new NdefMessage(ndefRecords);
        writeNdef(intent,ndefMessage);
    }
}
