/*
 * Minimal channel handler: attaching stores the data emitter, hands its end callback to the
 * supplied error listener and installs an empty result listener as its data callback, so incoming
 * data is discarded.
 */
package app.channel.handler;

import com.koushikdutta.async.DataEmitter;

import callbacks.ErrorListener;
import callbacks.ResultListener;
import session.ChannelHandler2;

public class SessionHandler implements ChannelHandler2 {
    DataEmitter sink;
    private String tag;
    int pendingId = -1;

    public SessionHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void attach(DataEmitter sink, ErrorListener errorListener) {
        this.sink = sink;
        sink.setEndCallback(errorListener);
        sink.setDataCallback(new ResultListener.EmptyResultListener());
    }

    @Override
    public boolean isClosed() {
        // Reports open regardless of whether attach has been called.
        return false;
    }
}
