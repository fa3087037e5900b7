package filter;

import com.koushikdutta.async.http.filter.PrematureDataEndException;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;

public class LengthLimitedFilter extends FilteredDataEmitter {
    long contentLength;
    long bytesRead;
    ByteBufferList buffer = new ByteBufferList();

    public LengthLimitedFilter(long length) {
        this.contentLength = length;
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        int remaining = bb.remaining();
        // pass on no more than the bytes still expected
        long need = contentLength - bytesRead;
        need = Math.min(need, remaining);

        bb.get(buffer, (int)need);

        int originalReadable = buffer.remaining();

        super.onDataAvailable(emitter, buffer);

        // Count only what downstream actually consumed, since it may leave bytes unread.
        int read = originalReadable - buffer.remaining();
        bytesRead += read;

        buffer.get(bb);

        // Reaching exactly the expected length ends the stream without an error.
        if (bytesRead == contentLength) {
            report(null);
        }
    }

    @Override
    protected void report(Exception e) {
        // Ending short of the length becomes an error that reports the counts, e.g. "60/100".
        if (e == null && bytesRead != contentLength)
            e = new PrematureDataEndException("End of data reached before content length was read: " + bytesRead + "/" + contentLength + " Paused: " + isPaused());
        super.report(e);
    }
}
