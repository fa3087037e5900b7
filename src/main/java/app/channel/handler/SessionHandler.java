package app.channel.handler;

import callbacks.ErrorListener;
import callbacks.ResultListener;
import session.ChannelHandler2;
import transport.ChannelSink;

public class SessionHandler implements ChannelHandler2 {
    ChannelSink sink;
    private String tag;
    int pendingId = -1;

    public SessionHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void attach(ChannelSink sink, ErrorListener errorListener) {
        this.sink = sink;
        sink.setErrorListener(errorListener);
        // Results go to an empty listener, so only errors reach the supplied listener.
        sink.setResultListener(new ResultListener.EmptyResultListener());
    }

    @Override
    public boolean isClosed() {
        // Never reports closed.
        return false;
    }
}
