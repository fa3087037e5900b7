package discovery;

import java.util.HashMap;
import java.util.Map;

/**
 * A DNS-SD service to announce: its type (with sub-types after commas), name, host, port and TXT
 * record entries.
 */
public class ServiceDescription {
    public final String serviceType;
    public final String serviceName;
    public final String host;
    public final int port;
    public final Map<String, String> attributes;

    public ServiceDescription(String serviceType, String serviceName, String host, int port, Map<String, String> attributes) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.host = host;
        this.port = port;
        this.attributes = attributes != null ? attributes : new HashMap<>();
    }
}
