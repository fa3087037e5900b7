package filter;

import java.nio.ByteBuffer;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.FilteredDataSink;

public class ChunkedOutputFilter extends FilteredDataSink {
    public ChunkedOutputFilter(DataSink emitter) {
        super(emitter);
    }

    @Override
    public void end() {

        setMaxBuffer(Integer.MAX_VALUE);

        // An empty write on close ends the chunked body.
        ByteBufferList header = new ByteBufferList();
        write(header);
        setMaxBuffer(0);
    }

    @Override
    public ByteBufferList filter(ByteBufferList bb) {

        // Each chunk is a hex size line with CRLF, then the data, then CRLF.
        bb.addFirst(ByteBuffer.wrap((Integer.toString(bb.remaining(), 16) + "\r\n").getBytes()));
        bb.add(ByteBuffer.wrap("\r\n".getBytes()));

        return bb;
    }
}
