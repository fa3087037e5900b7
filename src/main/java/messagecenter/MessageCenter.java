/*
 * Static facade over MessageCenterCore: init, connect, reconnect, disconnect and listener
 * registration pass straight through, while the two configuration getters first check that the
 * core reports being initialized.
 */
package messagecenter;

import android.content.Context;

import com.renvivex.library.mc.core.MessageCenterCore;
import com.renvivex.library.mc.data.MCConfiguration;

import java.util.Map;

import callback.ConnectionChangedListener;

public abstract class MessageCenter {

  public static void connect(Context context, Map extra) {
    MessageCenterCore.connect(context, extra);
  }

  public static void addOnConnectionChangedListener(ConnectionChangedListener listener) {
    MessageCenterCore.addOnConnectionChangedListener(listener);
  }

  public static void disconnect() {
    MessageCenterCore.disconnect();
  }

  /**
   * Throws IllegalStateException whenever MessageCenterCore.isInit is false, so init must be
   * called before reading the app id from MCConfiguration.
   */
  public static String getAppId() {
    if (!MessageCenterCore.isInit()) {
      throw new IllegalStateException("RenvivexMessageCenter need to be initialized");
    }
    return MCConfiguration.getAppId();
  }

  /**
   * The same initialization check as in getAppId guards the domain lookup.
   */
  public static String getDomain() {
    if (!MessageCenterCore.isInit()) {
      throw new IllegalStateException("RenvivexMessageCenter need to be initialized");
    }
    return MCConfiguration.getDomain();
  }

  public static void init(Context context) {
    MessageCenterCore.init(context);
  }

  public static void reconnect() {
    MessageCenterCore.reconnect();
  }

  public static void removeOnConnectionChangedListener(ConnectionChangedListener listener) {
    MessageCenterCore.removeOnConnectionChangedListener(listener);
  }
}
