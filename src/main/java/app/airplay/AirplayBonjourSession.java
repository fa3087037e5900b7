/*
 * Collects the service records a server publishes into one BonjourResponse and hands out copies of
 * it. initPlatform creates the stored message, publishService fills it for each service name, and
 * copyResponse duplicates it. A caller can then stamp its own sequence and result on the copy
 * without changing the stored record. Both publishService and copyResponse depend on initPlatform
 * having run first, because the field is null until then.
 */
package app.airplay;

import com.renvivex.obvara.protocol.airplay.BonjourResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.util.HashMap;

import log.Logger;

import org.json.JSONObject;

public class AirplayBonjourSession extends BaseAirPlayServer {
  /**
   * Single shared record. The airplay entry sets port, name and TXT, while the airtunes entry sets
   * only name and TXT, so the port comes from the airplay service alone.
   */
  private BonjourResponse bonjourResponse;

  AirplayBonjourSession(String deviceId, String airplayName) {
    super(deviceId, airplayName);
  }

  private void applyAirplayService(int port, String name, HashMap txt) {
    bonjourResponse.setPort(port);
    bonjourResponse.setAirplayName(name);
    bonjourResponse.setAirplayTxt(new JSONObject(txt).toString());
  }

  private void applyAirtunesService(String name, HashMap txt) {
    bonjourResponse.setAirtunesName(name);
    bonjourResponse.setAirtunesTxt(new JSONObject(txt).toString());
  }

  @Override
  public void setDeviceName(String deviceName) {
    super.setDeviceName(deviceName);
  }

  @Override
  AirPlayServiceFactory createFactory(String deviceName) {
    return new AirPlayServiceFactory(deviceName, false);
  }

  @Override
  protected void initPlatform() {
    bonjourResponse = SystemUtil.buildMessageOfClass(BonjourResponse.class, (byte) 5, (byte) 101);
  }

  @Override
  void publishService(String name, String type, String airplayName, int port, HashMap txt) {
    Logger.log(TAG, "Airplay bonjour info:\n" +
            "id = " + name + ", type=" + type + ", name=" + airplayName + ", " +
            "port:" + port + ", txt=" + txt.toString());
    // Names other than the two service markers are logged and otherwise ignored.
    if ("__service_airplay__".equals(name)) {
      applyAirplayService(port, airplayName, txt);
    } else if ("__service_airtunes__".equals(name)) {
      applyAirtunesService(airplayName, txt);
    }
  }

  BonjourResponse copyResponse() {
    BonjourResponse obj = SystemUtil.buildMessageOfClass(BonjourResponse.class, (byte) 5, (byte) 101);
    obj.setPort(bonjourResponse.getPort());
    obj.setAirplayName(bonjourResponse.getAirplayName());
    obj.setAirplayTxt(bonjourResponse.getAirplayTxt());
    obj.setAirtunesName(bonjourResponse.getAirtunesName());
    obj.setAirtunesTxt(bonjourResponse.getAirtunesTxt());
    return obj;
  }
}
