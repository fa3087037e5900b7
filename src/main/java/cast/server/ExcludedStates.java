package cast.server;

import android.content.Context;

import java.util.HashMap;

import log.Logger;
import ssdp.SsdpServer;

/**
 * Announces the cast receiver on the local network over SSDP as a DIAL device: its id, its name
 * and the receiver's HTTP port (8008), answering searches for the DIAL service type.
 */
public class ExcludedStates {
    private static final String TAG = "CastSsdpServer";
    private static final String DIAL_SERVICE = "urn:dial-multiscreen-org:service:dial:1";
    private static final int HTTP_PORT = 8008;

    private final Context context;
    private final String host;
    private final String id;
    private final String name;
    private SsdpServer server;

    public ExcludedStates(Context context, String host, String id, String name) {
        this.context = context;
        this.host = host;
        this.id = id;
        this.name = name;
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        Logger.info(TAG, "start name:" + name + " id:" + id + " host:" + host);
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("id", id);
        attributes.put("fn", name);
        server = new SsdpServer(context, host);
        server.register(DIAL_SERVICE, name, id, HTTP_PORT, attributes);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
