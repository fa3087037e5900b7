package session;

import com.koushikdutta.async.DataEmitter;

import callbacks.ErrorListener;

/**
 * Takes over a request body's emitter: attach hands it the emitter and the listener for the
 * body's end.
 */
public interface ChannelHandler2 {
    void attach(DataEmitter sink, ErrorListener errorListener);

    boolean isClosed();
}
