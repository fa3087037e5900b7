package filter;

import java.nio.ByteBuffer;

import p7.l_2;
import p7.p_2;
import p7.r_2;

public class ChunkedOutputFilter extends r_2 {
    public ChunkedOutputFilter(p_2 emitter) {
        super(emitter);
    }

    @Override
    public void c() {

        m(Integer.MAX_VALUE);

        // An empty write on close ends the chunked body.
        l_2 header = new l_2();
        r(header);
        m(0);
    }

    @Override
    public l_2 t(l_2 bb) {

        // Each chunk is a hex size line with CRLF, then the data, then CRLF.
        bb.c(ByteBuffer.wrap((Integer.toString(app.anr.A(), 16) + "\r\n").getBytes()));
        bb.a(ByteBuffer.wrap("\r\n".getBytes()));

        return bb;
    }
}
