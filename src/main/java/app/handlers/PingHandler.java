package app.handlers;

import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.Payload;
import com.google.gson.JsonObject;

/**
 * The heartbeat namespace: each PING is answered with a PONG on the channel it came on.
 */
public class PingHandler extends ProtocolHandler {

    @Override
    public void handleMessageWrapper(CastMessageWrapper message) {
        Payload.Message msg = Payload.parsePayload(message.getMessage(), Payload.Message.class);
        if (msg != null && "PING".equals(msg.getType())) {
            JsonObject pong = new JsonObject();
            pong.addProperty("type", "PONG");
            send(message.getChannel(), Payload.buildFromJson(message.getMessage(), pong));
        }
        super.handleMessageWrapper(message);
    }
}
