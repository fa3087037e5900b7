package filter;

import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.ByteBuffer;
import java.util.zip.Inflater;

import p7.l_2;
import p7.n_2;
import p7.q_2;
import p7.y_2;

public class InflaterFilter extends q_2 {
    private Inflater inflater;

    public InflaterFilter() {
        this(new Inflater());
    }

    public InflaterFilter(Inflater inflater) {
        this.inflater = inflater;
    }

    l_2 output = new l_2();

    @Override
    public void o(n_2 emitter, l_2 bb) {
        try {
            // Output starts at twice the size hint. Each full buffer is queued and replaced by one
            // twice its capacity, e.g. 200, 400, 800.
            ByteBuffer output = l_2.r(app.anr.A() * 2);
            while (app.anr.C() > 0) {
                ByteBuffer b = app.anr.B();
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
                            this.output.a(output);
                            output = l_2.r(output.capacity() * 2);
                        }
                    }
                    while (!inflater.needsInput() && !inflater.finished());
                }
                l_2.y(b);
            }

            output.flip();
            this.output.a(output);

            // Everything inflated from this batch is passed on in one go.
            y_2.a(this, this.output);
        }
        catch (Exception e) {
            v(e);
        }
    }

    @Override
    protected void v(Exception e) {
        // After end() the inflater cannot be used again.
        inflater.end();
        // An error while input is still unconsumed is wrapped. A clean end passes through.
        super.v(e != null && inflater.getRemaining() > 0 ? new DataRemainingException("data still remaining in inflater", e) : e);
    }
}
