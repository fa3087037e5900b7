package app.handlers;

import com.evrebex.libcast.CastManager;
import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.ConnectRequestInfo;
import com.google.gson.JsonSyntaxException;

import app.net.NetUtils;
import log.Logger;

/**
 * The connection namespace: a sender's CONNECT records its sender info under its address (the web
 * apps and the device list read it there), and every CONNECT or CLOSE goes on, with the parsed
 * request, to the next handler in the chain (the running web app).
 */
public class ConnectHandler extends ProtocolHandler {
    private static final String TAG = "CastConnectHandler";

    @Override
    public void handleMessageWrapper(CastMessageWrapper message) {
        ConnectRequestInfo info;
        try {
            info = GSON.fromJson(message.getMessage().getPayloadUtf8(), ConnectRequestInfo.class);
        } catch (JsonSyntaxException e) {
            Logger.warn(TAG, "bad connection message: " + e);
            return;
        }
        if (info == null) {
            return;
        }
        String ip = NetUtils.remoteHost(message.getChannel());
        Logger.info(TAG, info.getType() + " from " + ip + " source: " + message.getMessage().getSourceId()
                + " to: " + message.getMessage().getDestinationId());
        if ("CONNECT".equals(info.getType()) && info.getSenderInfo() != null) {
            CastManager.getInstance().getSenderInfoManager().put(ip, info.getSenderInfo());
        }
        super.handleMessageWrapper(message, info);
    }
}
