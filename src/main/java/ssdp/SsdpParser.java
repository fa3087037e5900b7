/*
 * Reads SSDP header values from raw message text into strings and ServiceInfo2, and writes
 * attribute maps as JSON for the SSP-DATA header. Each lookup scans for a header key up to the
 * next carriage return and yields an empty string when the header is absent.
 */
package ssdp;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

abstract class SsdpParser {

  static String toJson(Map map) {
    JSONObject json = new JSONObject();

    // putOpt skips entries whose key or value is null; any other JSONException drops only that
    // entry.
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      try {
        json.putOpt((String) entry.getKey(), entry.getValue());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return json.toString();
  }

  static String parseUsn(String msg) {
    return findHeader(msg, "USN: ");
  }

  static ServiceInfo2 parseServiceInfo(String msg) {
    ServiceInfo2 info = new ServiceInfo2();
    info.setUniqueId(parseUsn(msg));
    info.setServiceName(findHeader(msg, "NAME: "));
    info.setServiceType(findHeader(msg, "ST: "));
    //SSDP get the ip and port through the Location field
    String location = findHeader(msg, "LOCATION: ");
    if (!TextUtils.isEmpty(location)) {
      String[] parts = location.split(":");
      if (parts.length > 0) {
        info.setIp(parts[0]);
      }
      if (parts.length > 1) {
        try {
          int port = Integer.parseInt(parts[1]);
          if (port >= 0 && port <= 65535) {
            info.setPort(port);
          }
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }

    //Parse the extra attributes
    String attributeJson = findHeader(msg, "SSP-DATA: ");
    Map attributes = parseAttributes(attributeJson);
    info.setAttributes(attributes);

    return info;
  }

  static String parseSearchTarget(String msg) {
    // The leading newline keeps the match from landing inside HOST: in an M-SEARCH, which also
    // ends in ST: and comes first.
    return findHeader(msg, "\nST: ");
  }

  private static String findHeader(String msg, String key) {
    // The key is used as a regular expression and the match runs lazily to the first carriage
    // return, so a header with no \r after it is not found; for example "USN: abc \r\n" yields abc
    // after trimming.
    Matcher matcher = Pattern.compile(key + ".*?\r").matcher(msg);
    String result = "";
    if (matcher.find()) {
      result = matcher.group();
      result = result.substring(key.length()).trim();
    }

    return result;
  }

  static Map parseAttributes(String msg) {
    Map res = new ArrayMap();
    try {
      JSONObject json = new JSONObject(msg);
      Iterator keys = json.keys();

      while (keys.hasNext()) {
        String key = (String) keys.next();
        // Missing or invalid JSON, including the empty string from an absent header, ends parsing
        // with whatever entries were read so far; values are stored as strings.
        res.put(key, json.getString(key));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return res;
  }
}
