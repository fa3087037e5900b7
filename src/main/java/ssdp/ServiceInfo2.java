/*
 * Holds one service as read from an SSDP message: its USN as the unique id, NAME, the ST type, the
 * host and port split from LOCATION, and the SSP-DATA attributes. SsdpParser fills it, and
 * SsdpClient keys its service table by the unique id and passes the same instance to
 * ServiceListener callbacks. It keeps no invariants of its own: any field can stay null, and the
 * port stays 0 when LOCATION carries no valid port.
 */
package ssdp;

import java.util.Map;

public class ServiceInfo2 {

  private String serviceName;

  private String serviceType;

  private String uniqueId;

  private String ip;
  private int port;
  private Map attributes;

  public ServiceInfo2() {
  }

  public Map getAttributes() {
    return this.attributes;
  }

  public String getIp() {
    return this.ip;
  }

  public String getUniqueId() {
    return this.uniqueId;
  }

  public int getPort() {
    return this.port;
  }

  public String getServiceName() {
    return this.serviceName;
  }

  public String getServiceType() {
    return this.serviceType;
  }

  public void setAttributes(Map attributes) {
    this.attributes = attributes;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setUniqueId(String id) {
    this.uniqueId = id;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setServiceName(String name) {
    this.serviceName = name;
  }

  public void setServiceType(String type) {
    this.serviceType = type;
  }

  @Override
  public String toString() {
    return "SSDPServiceInfo{"
        + "mServiceName='" + this.serviceName + '\''
        + ", mServiceType='" + this.serviceType + '\''
        + ", mId='" + this.uniqueId + '\''
        + ", mIP='" + this.ip + '\''
        + ", mPort=" + this.port
        + ", mAttributes=" + this.attributes
        + '}';
  }
}
