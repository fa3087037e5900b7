package filter;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import p7.n_2;
import p7.t_2;

/**
 * Walks the gzip header: fixed 10 bytes, optional extra field, name or comment, then header CRC.
 */
class GzipHeaderParser implements t_2.j_2 {
    final GzipInputFilter gzipFilter;
    final n_2 emitter;
    final t_2 parser;

    GzipHeaderParser(GzipInputFilter gzipFilter, n_2 emitter, t_2 parser) {
        this.gzipFilter = gzipFilter;
        this.emitter = emitter;
        this.parser = parser;
    }
    
    final void checkHeaderCrc() {
        // With FHCRC set, two CRC bytes must be checked before data starts.
        if (hasCrc) {
            parser.b(2, new CrcVerifier(this));
        }
        else {
            // Clear the flag before resuming, so later data goes to the inflater.
            gzipFilter.headerPending = false;
            gzipFilter.w(emitter);
        }
    }

    final void skipOptionalFields() {
        t_2 parser = new t_2(emitter);
        DataDrainer drainer = new DataDrainer(this);
        if ((flags & 0x08) != 0) { // FNAME
            parser.c((byte)0, drainer);
        }
        else if ((flags & 0x10) != 0) { // FCOMMENT
            parser.c((byte)0, drainer);
        }
        else {
            checkHeaderCrc();
        }
    }

    boolean hasCrc;
    int flags;

    @Override
    public void a(Object result) {
        parseHeader((byte[])result);
    }

    public void parseHeader(byte[] result) {
        short magic = GzipInputFilter.readShort(result, 0, ByteOrder.LITTLE_ENDIAN);
        if (magic != (short)0x8b1f) {
            // On bad magic the filter fails and the emitter stops feeding this parser.
            gzipFilter.v(new IOException(String.format(Locale.ENGLISH, "unknown format (magic number %x)", magic)));
            emitter.u(new q7.b.a_2());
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
            parser.b(2, new ExtraFieldReader(this));
        }
        else {
            skipOptionalFields();
        }
    }
}
