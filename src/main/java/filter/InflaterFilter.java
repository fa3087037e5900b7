package filter;

import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.ByteBuffer;
import java.util.zip.Inflater;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.Util;

public class InflaterFilter extends FilteredDataEmitter {
    private Inflater inflater;

    public InflaterFilter() {
        this(new Inflater());
    }

    public InflaterFilter(Inflater inflater) {
        this.inflater = inflater;
    }

    ByteBufferList output = new ByteBufferList();

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        try {
            // Output starts at twice the size hint. Each full buffer is queued and replaced by one
            // twice its capacity, e.g. 200, 400, 800.
            ByteBuffer output = ByteBufferList.obtain(bb.remaining() * 2);
            while (bb.size() > 0) {
                ByteBuffer b = bb.remove();
                if (b.hasRemaining()) {
                    b.remaining();
                    inflater.setInput(b.array(), b.arrayOffset() + b.position(), b.remaining());
                    // A full output buffer does not mean the input is used up. Loop until more
                    // input is needed or the stream ends.
                    do {
                        int read = inflater.inflate(output.array(), output.arrayOffset() + output.position(), output.remaining());
                        output.position(output.position() + read);
                        if (!output.hasRemaining()) {
                            output.flip();
                            this.output.add(output);
                            output = ByteBufferList.obtain(output.capacity() * 2);
                        }
                    }
                    while (!inflater.needsInput() && !inflater.finished());
                }
                ByteBufferList.reclaim(b);
            }

            output.flip();
            this.output.add(output);

            // Everything inflated from this batch is passed on in one go.
            Util.emitAllData(this, this.output);
        }
        catch (Exception e) {
            report(e);
        }
    }

    @Override
    protected void report(Exception e) {
        // After end() the inflater cannot be used again.
        inflater.end();
        // An error while input is still unconsumed is wrapped. A clean end passes through.
        super.report(e != null && inflater.getRemaining() > 0 ? new DataRemainingException("data still remaining in inflater", e) : e);
    }
}
