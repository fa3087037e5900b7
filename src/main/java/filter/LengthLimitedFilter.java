package filter;

import com.koushikdutta.async.http.filter.PrematureDataEndException;

import p7.l_2;
import p7.n_2;
import p7.q_2;

public class LengthLimitedFilter extends q_2 {
    long contentLength;
    long bytesRead;
    l_2 buffer = new l_2();

    public LengthLimitedFilter(long length) {
        this.contentLength = length;
    }

    @Override
    public void o(n_2 emitter, l_2 bb) {
        int remaining = app.anr.A();
        // pass on no more than the bytes still expected
        long need = contentLength - bytesRead;
        need = Math.min(need, remaining);

        bb.g(buffer, (int)need);

        int originalReadable = buffer.A();

        super.o(emitter, buffer);

        // Count only what downstream actually consumed, since it may leave bytes unread.
        int read = originalReadable - buffer.A();
        bytesRead += read;

        buffer.f(bb);

        // Reaching exactly the expected length ends the stream without an error.
        if (bytesRead == contentLength) {
            v(null);
        }
    }

    @Override
    protected void v(Exception e) {
        // Ending short of the length becomes an error that reports the counts, e.g. "60/100".
        if (e == null && bytesRead != contentLength)
            e = new PrematureDataEndException("End of data reached before content length was read: " + bytesRead + "/" + contentLength + " Paused: " + i());
        super.v(e);
    }
}
