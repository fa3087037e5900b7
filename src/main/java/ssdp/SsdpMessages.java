package ssdp;

import java.util.Map;

/**
 * Every header line, the last one included, ends in \r\n and no blank line follows. SsdpParser
 * reads a header value up to the next \r, so a value must not contain \r or \n.
 */
abstract class SsdpMessages {

  // NOTIFY * HTTP/1.1
  // CACHE-CONTROL: max-age=1800
  // LOCATION: 10.10.101.77:9808
  // NTS: ssdp:alive
  // ST: service_type
  // USN: device_unique_id
  // NAME: device_name
  // SSP-DATA: {"urn":"upnp:rootdevice", "ssdp:clients": 3}
  static String buildNotifyAlive(String type, String ip, int port, String id,
      String name, Map attributes) {
    return "NOTIFY * HTTP/1.1\r\n" +
        "CACHE-CONTROL: max-age=1800\r\n" +
        "LOCATION: " + ip + ":" + port + "\r\n" +
        "NTS: ssdp:alive\r\n" +
        "ST: " + type + "\r\n" +
        "USN: " + id + "\r\n" +
        "NAME: " + name + "\r\n" +
        "SSP-DATA: " + SsdpParser.toJson(attributes) + "\r\n";
  }

  // NOTIFY * HTTP/1.1
  // CACHE-CONTROL: max-age=1800
  // NTS: ssdp:bye
  // ST: service_type
  // USN: device_unique_id
  // NAME: device_name
  static String buildNotifyBye(String type, String id, String name) {
    return "NOTIFY * HTTP/1.1\r\n" +
        "CACHE-CONTROL: max-age=1800\r\n" +
        "NTS: ssdp:bye\r\n" +
        "ST: " + type + "\r\n" +
        "USN: " + id + "\r\n" +
        "NAME: " + name + "\r\n";
  }

  // M-SEARCH * HTTP/1.1
  // HOST: 239.255.255.250:1990
  // MAN: "ssdp:discover"
  // ST: service_type
  // USER-AGENT: Android/8.1.0
  static String buildSearch(String type, String mcastAddress, int port) {
    // HOST comes before ST here. SsdpParser therefore looks for the search target with a leading
    // newline, because the HOST line itself contains "ST: ".
    return "M-SEARCH * HTTP/1.1\r\n" +
        "HOST: " + mcastAddress + ":" + port + "\r\n" +
        "MAN: \"ssdp:discover\"\r\n" +
        "ST: " + type + "\r\n" +
        "USER-AGENT: Android/8.1.0\r\n";
  }

  // HTTP/1.1 200 OK
  // CACHE-CONTROL: max-age=1800
  // LOCATION: 10.10.101.77:9808
  // ST: service_type
  // USN: device_unique_id
  // NAME: device_name
  // SSP-DATA: {"urn":"upnp:rootdevice", "ssdp:clients": 3}
  static String buildResponse(String type, String ip, int port, String id, String name,
      Map attributes) {
    return "HTTP/1.1 200 OK\r\n" +
        "CACHE-CONTROL: max-age=1800\r\n" +
        "LOCATION: " + ip + ":" + port + "\r\n" +
        "ST: " + type + "\r\n" +
        "USN: " + id + "\r\n" +
        "NAME: " + name + "\r\n" +
        "SSP-DATA: " + SsdpParser.toJson(attributes) + "\r\n";
  }
}
