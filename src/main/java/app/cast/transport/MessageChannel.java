/*
 * Transport-neutral handle to one peer: send a CastMessage, close the link, or read its remote
 * address.
 */
package app.cast.transport;

import com.evrebex.libcast.data.proto.CastChannel.CastMessage;

import java.net.SocketAddress;

public interface MessageChannel {

    void send(CastMessage message);

    void close();

    SocketAddress remoteAddress();
}
