package filter;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.PushParser;

/**
 * Walks the gzip header: fixed 10 bytes, optional extra field, name or comment, then header CRC.
 */
class GzipHeaderParser implements PushParser.ParseCallback<byte[]> {
    final GzipInputFilter gzipFilter;
    final DataEmitter emitter;
    final PushParser parser;

    GzipHeaderParser(GzipInputFilter gzipFilter, DataEmitter emitter, PushParser parser) {
        this.gzipFilter = gzipFilter;
        this.emitter = emitter;
        this.parser = parser;
    }
    
    final void checkHeaderCrc() {
        // With FHCRC set, two CRC bytes must be checked before data starts.
        if (hasCrc) {
            parser.readByteArray(2, new CrcVerifier(this));
        }
        else {
            // Clear the flag before resuming, so later data goes to the inflater.
            gzipFilter.headerPending = false;
            gzipFilter.setDataEmitter(emitter);
        }
    }

    final void skipOptionalFields() {
        PushParser parser = new PushParser(emitter);
        DataDrainer drainer = new DataDrainer(this);
        if ((flags & 0x08) != 0) { // FNAME
            parser.until((byte)0, drainer);
        }
        else if ((flags & 0x10) != 0) { // FCOMMENT
            parser.until((byte)0, drainer);
        }
        else {
            checkHeaderCrc();
        }
    }

    boolean hasCrc;
    int flags;

    @Override
    public void parsed(byte[] result) {
        parseHeader(result);
    }

    public void parseHeader(byte[] result) {
        short magic = GzipInputFilter.readShort(result, 0, ByteOrder.LITTLE_ENDIAN);
        if (magic != (short)0x8b1f) {
            // On bad magic the filter fails and the emitter stops feeding this parser.
            gzipFilter.report(new IOException(String.format(Locale.ENGLISH, "unknown format (magic number %x)", magic)));
            emitter.setDataCallback(new DataCallback.NullDataCallback());
            return;
        }
        // Byte 3 is the gzip FLG field.
        flags = result[3];

        hasCrc     = (flags & 2) != 0;

        if (hasCrc) {
            // The header CRC spans every header byte, so the fixed part goes in first.
            gzipFilter.crc.update(result, 0, result.length);
        }

        boolean hasExtra   = (flags & 4) != 0;
        if (hasExtra) {
            parser.readByteArray(2, new ExtraFieldReader(this));
        }
        else {
            skipOptionalFields();
        }
    }
}
