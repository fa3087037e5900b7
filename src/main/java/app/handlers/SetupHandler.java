package app.handlers;

import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.DiscoveryModels;
import com.evrebex.libcast.protocol.model.Payload;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import app.net.NetUtils;
import cast.service.CastServiceManager;
import log.Logger;

/**
 * The setup namespace: an eureka_info request is answered with this receiver's name and its SSDP
 * device id, under the request's request_id.
 */
public class SetupHandler extends ProtocolHandler {
    private static final String TAG = "CastSetupHandler";
    /** The version of this receiver's eureka_info data. */
    private static final int INFO_VERSION = 1;

    @Override
    public void handleMessageWrapper(CastMessageWrapper message) {
        JsonObject request;
        try {
            JsonElement element = GSON.fromJson(message.getMessage().getPayloadUtf8(), JsonElement.class);
            request = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            Logger.warn(TAG, "bad setup message: " + e);
            request = null;
        }
        if (request != null && request.has("type") && "eureka_info".equals(request.get("type").getAsString())) {
            Integer requestId = request.has("request_id") ? request.get("request_id").getAsInt() : null;
            DiscoveryModels.Data data = new DiscoveryModels.Data(CastServiceManager.getInstance().getServiceName(), INFO_VERSION)
                    .setDeviceInfo(new DiscoveryModels.DeviceInfo(NetUtils.uniqueDeviceName()));
            DiscoveryModels.EurekaInfo info = new DiscoveryModels.EurekaInfo()
                    .setType("eureka_info")
                    .setRequestId(requestId)
                    .setResponseCode(200)
                    .setResponseString("OK")
                    .setData(data);
            send(message.getChannel(), Payload.buildFromObject(message.getMessage(), info));
        }
        super.handleMessageWrapper(message);
    }
}
