package filter;

import java.io.IOException;
import java.nio.ByteOrder;

import p7.t_2;

class CrcVerifier implements t_2.j_2 {
    final GzipHeaderParser headerParser;

    CrcVerifier(GzipHeaderParser headerParser) {
        this.headerParser = headerParser;
    }

    @Override
    public void a(Object result) {
        onCrc((byte[])result);
    }

    /**
     * FHCRC holds the low 16 bits of the CRC32 of all header bytes before it.
     */
    public void onCrc(byte[] result) {
        short crc16 = (short)GzipInputFilter.readShort(result, 0, ByteOrder.LITTLE_ENDIAN);
        short calculated = (short)headerParser.gzipFilter.crc.getValue();
        if (calculated != crc16) {
            headerParser.gzipFilter.v(new IOException("CRC mismatch"));
            return;
        }
        // Reset so header bytes do not carry into any later CRC use.
        headerParser.gzipFilter.crc.reset();
        headerParser.gzipFilter.headerPending = false;
        headerParser.gzipFilter.w(headerParser.emitter);
    }
}
