package filter;

import java.nio.ByteOrder;

import com.koushikdutta.async.PushParser;

class ExtraFieldReader implements PushParser.ParseCallback<byte[]> {
    final GzipHeaderParser headerParser;

    ExtraFieldReader(GzipHeaderParser headerParser) {
        this.headerParser = headerParser;
    }

    @Override
    public void parsed(byte[] result) {
        onExtraLength(result);
    }

    public void onExtraLength(byte[] result) {
        if (headerParser.hasCrc) {
            // The two XLEN bytes count toward the header CRC too.
            headerParser.gzipFilter.crc.update(result, 0, 2);
        }
        // Masked to read XLEN unsigned, 0 to 65535.
        final int xlen = GzipInputFilter.readShort(result, 0, ByteOrder.LITTLE_ENDIAN) & 0xffff;
        headerParser.parser.readByteArray(xlen, new ExtraDataReader(this));
    }
}
