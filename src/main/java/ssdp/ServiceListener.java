/*
 * Told when a tracked service first appears and when it is dropped.
 */
package ssdp;

public interface ServiceListener {

  void onServiceFound(ServiceInfo2 info);

  void onServiceLost(ServiceInfo2 info);

}
