package hotspot;

import android.os.RemoteException;

import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;

import java.io.IOException;

/**
 * One hotspot source: reads its settings, reports whether it is on, and names a settings action.
 */
public interface ApProvider {
    ApInfoWrapper autoConfigAndGetApInfo(boolean autoEnabled, boolean switch5gBand) throws IOException;

    ApInfoWrapper getApInfo() throws RemoteException, IOException;

    String getApStartAction();

    boolean isApOpened();
}
