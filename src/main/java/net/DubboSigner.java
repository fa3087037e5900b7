/*
 * Builds an uppercase MD5 request signature. sign gathers timestamp, module, method, a constant
 * rpcType and the request as JSON in a sorted map, then concatenates each key with its value. It
 * appends the secret, strips spaces and hashes the result through md5.
 */
package net;

import android.util.Log;

import com.google.gson.Gson;
import com.renvivex.libmyousdk.model.DubboRequestInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class DubboSigner {

  private static Gson gson = new Gson();

  public static String sign(String module, DubboRequestInfo requestInfo, String appSecret, String timestamp) {
    // The sorted map fixes the order body, method, module, rpcType, timestamp, whatever the
    // insertion order.
    TreeMap<String, String> paramMap = new TreeMap<>();
    StringBuilder paramBuilder = new StringBuilder();
    paramMap.put("timestamp", timestamp);
    paramMap.put("module", module);
    paramMap.put("method", requestInfo.getMethod());
    paramMap.put("rpcType", "dubbo");
    // Every double quote is removed, so a body like {"a":"b"} contributes {a:b}.
    paramMap.put("body", gson.toJson(requestInfo).replaceAll("\"", ""));
    Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, String> entry = iterator.next();
      paramBuilder.append(entry.getKey());
      paramBuilder.append(entry.getValue());
    }

    paramBuilder.append(appSecret);
    // Spaces are stripped from the whole string, secret included, before hashing.
    return md5(paramBuilder.toString().replaceAll(" ", "")).toUpperCase();
  }

  public static String md5(String msg) {
    // Null or empty input yields an empty string without hashing.
    if (msg != null && msg.length() != 0) {
      StringBuilder hexValues = new StringBuilder();

      try {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset.
        byte[] digest = md5.digest(msg.getBytes());
        int length = digest.length;

        for (int i = 0; i < length; ++i) {
          byte b = digest[i];
          // Masking maps negative bytes to 0..255 and single digits are padded, so 0x0a becomes
          // "0a" and every byte gives two characters.
          int v = b & 255;
          String hv = Integer.toHexString(v);
          if (hv.length() == 1) {
            hexValues.append('0');
          }
          hexValues.append(hv);
        }
      } catch (NoSuchAlgorithmException e) {
        // Without MD5 the empty builder is returned, giving an empty signature.
        Log.e("MD5Util", "MD5 fail.", e);
      }

      return hexValues.toString();
    } else {
      return "";
    }
  }
}
