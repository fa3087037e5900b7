package filter;

import java.nio.ByteOrder;

import p7.t_2;

class ExtraFieldReader implements t_2.j_2 {
    final GzipHeaderParser headerParser;

    ExtraFieldReader(GzipHeaderParser headerParser) {
        this.headerParser = headerParser;
    }

    @Override
    public void a(Object result) {
        onExtraLength((byte[])result);
    }

    public void onExtraLength(byte[] result) {
        if (headerParser.hasCrc) {
            // The two XLEN bytes count toward the header CRC too.
            headerParser.gzipFilter.crc.update(result, 0, 2);
        }
        // Masked to read XLEN unsigned, 0 to 65535.
        final int xlen = GzipInputFilter.readShort(result, 0, ByteOrder.LITTLE_ENDIAN) & 0xffff;
        headerParser.parser.b(xlen, new ExtraDataReader(this));
    }
}
