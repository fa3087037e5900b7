/*
 * Stand-in for the panel vendor's HIDL "vman" service interface (names as the code calls it), which
 * exists only on the panel. As HIDL does when a service is not registered, getService throws
 * NoSuchElementException, so VmanMiddleWare runs without the service.
 */
package hwvman;

import android.os.IHwBinder;
import android.os.RemoteException;

import hwvman.adminIp.CallbackStub;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public interface SettingsLauncher {

    static SettingsLauncher getService() throws RemoteException {
        throw new NoSuchElementException("no vman HIDL service on this machine");
    }

    void init() throws RemoteException;

    void registerCallback(CallbackStub callback, int pid) throws RemoteException;

    ArrayList<Byte> invoke(ArrayList<Byte> request) throws RemoteException;

    boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) throws RemoteException;
}
