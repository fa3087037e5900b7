package filter;

import java.io.IOException;
import java.nio.ByteOrder;

import com.koushikdutta.async.PushParser;

class CrcVerifier implements PushParser.ParseCallback<byte[]> {
    final GzipHeaderParser headerParser;

    CrcVerifier(GzipHeaderParser headerParser) {
        this.headerParser = headerParser;
    }

    @Override
    public void parsed(byte[] result) {
        onCrc(result);
    }

    /**
     * FHCRC holds the low 16 bits of the CRC32 of all header bytes before it.
     */
    public void onCrc(byte[] result) {
        short crc16 = GzipInputFilter.readShort(result, 0, ByteOrder.LITTLE_ENDIAN);
        short calculated = (short)headerParser.gzipFilter.crc.getValue();
        if (calculated != crc16) {
            headerParser.gzipFilter.report(new IOException("CRC mismatch"));
            return;
        }
        // Reset so header bytes do not carry into any later CRC use.
        headerParser.gzipFilter.crc.reset();
        headerParser.gzipFilter.headerPending = false;
        headerParser.gzipFilter.setDataEmitter(headerParser.emitter);
    }
}
