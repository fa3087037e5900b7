package filter;

import java.nio.ByteBuffer;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

class DataDrainer implements DataCallback {
    final GzipHeaderParser headerParser;

    DataDrainer(GzipHeaderParser headerParser) {
        this.headerParser = headerParser;
    }

    /**
     * Consumes a zero-terminated field. Its bytes only feed the header CRC and are then discarded.
     */
    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        if (headerParser.hasCrc) {
            while (bb.size() > 0) {
                ByteBuffer b = bb.remove();
                headerParser.gzipFilter.crc.update(b.array(), b.arrayOffset() + b.position(), b.remaining());
                ByteBufferList.reclaim(b);
            }
        }
        bb.recycle();

        // After the field comes the CRC check or the start of the data.
        headerParser.checkHeaderCrc();
    }
}
