package filter;

import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.PushParser;

public class GzipInputFilter extends InflaterFilter {
    protected CRC32 crc;

    public GzipInputFilter() {
        // Raw mode, because the gzip header is parsed here rather than by Inflater.
        super(new Inflater(true));
        crc = new CRC32();
    }

    boolean headerPending = true;

    /**
     * The low byte is masked so its sign cannot spread, e.g. bytes 1f 8b read little-endian give
     * 0x8b1f.
     */
    static short readShort(byte[] b, int off, ByteOrder order) {
        int ret;
        if (order == ByteOrder.BIG_ENDIAN)
            ret = (b[off] << 8) | (b[off + 1] & 0xff);
        else
            ret = (b[off+1] << 8) | (b[off] & 0xff);
        return (short)(ret & 0xFFFF);
    }

    @Override
    public void onDataAvailable(final DataEmitter emitter, final ByteBufferList bb) {
        // Until the header is done, bytes go to the 10-byte header parser instead of the inflater.
        if (headerPending) {
            final PushParser parser = new PushParser(emitter);
            parser.readByteArray(10, new GzipHeaderParser(this, emitter, parser));
        }
        else {
            super.onDataAvailable(emitter, bb);
        }
    }
}
