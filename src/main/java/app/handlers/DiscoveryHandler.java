package app.handlers;

import android.os.Build;

import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.DiscoveryModels;
import com.evrebex.libcast.protocol.model.Payload;

import app.net.NetUtils;
import cast.service.CastServiceManager;

/**
 * The discovery namespace: GET_DEVICE_INFO is answered with this receiver's id, name and model.
 */
public class DiscoveryHandler extends ProtocolHandler {

    @Override
    public void handleMessageWrapper(CastMessageWrapper message) {
        Payload.Message msg = Payload.parsePayload(message.getMessage(), Payload.Message.class);
        if (msg != null && "GET_DEVICE_INFO".equals(msg.getType())) {
            DiscoveryModels.DeviceAnswerInfo info = new DiscoveryModels.DeviceAnswerInfo("DEVICE_INFO", null, null)
                    .setDeviceId(NetUtils.uniqueDeviceName())
                    .setFriendlyName(CastServiceManager.getInstance().getServiceName())
                    .setDeviceModel(Build.MODEL);
            response(message, Payload.buildFromObject(message.getMessage(), info));
        }
        super.handleMessageWrapper(message);
    }
}
