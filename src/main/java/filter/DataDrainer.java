package filter;

import java.nio.ByteBuffer;

import p7.l_2;
import p7.n_2;

class DataDrainer implements q7.b {
    final GzipHeaderParser headerParser;

    DataDrainer(GzipHeaderParser headerParser) {
        this.headerParser = headerParser;
    }

    /**
     * Consumes a zero-terminated field. Its bytes only feed the header CRC and are then discarded.
     */
    @Override
    public void o(n_2 emitter, l_2 bb) {
        if (headerParser.hasCrc) {
            while (app.anr.C() > 0) {
                ByteBuffer b = app.anr.B();
                headerParser.gzipFilter.crc.update(b.array(), b.arrayOffset() + b.position(), b.remaining());
                l_2.y(b);
            }
        }
        bb.z();

        // After the field comes the CRC check or the start of the data.
        headerParser.checkHeaderCrc();
    }
}
