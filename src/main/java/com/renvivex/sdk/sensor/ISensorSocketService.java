/*
 * Binder client interface for a remote sensor service that takes callbacks keyed by a string.
 * asInterface returns the local object when the binder lives in this process, and otherwise wraps
 * the binder in Proxy2. Proxy2 marshals each call with the interface token: registerCallback is
 * transaction 1 and sends the key and the callback's binder; unregisterCallback is transaction 2
 * and sends only the key.
 */
package com.renvivex.sdk.sensor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISensorSocketService extends IInterface {

  abstract class Stub extends Binder implements ISensorSocketService {
    public Stub() {
    }

    public static ISensorSocketService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface("com.renvivex.sdk.sensor.ISensorSocketService");
        // A local object of the wrong type also falls back to a Proxy2.
        return (iin == null || !(iin instanceof ISensorSocketService)) ? new Proxy2(obj) : (ISensorSocketService) iin;
      }
    }

    private static class Proxy2 implements ISensorSocketService {
      private IBinder remote;

      Proxy2(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void unregisterCallback(String key) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.renvivex.sdk.sensor.ISensorSocketService");
          data.writeString(key);
          // Flags 0 make this a blocking call that waits for the reply; readException then
          // rethrows any exception reported by the service.
          this.remote.transact(2, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      @Override
      public void registerCallback(String key, ISensorSocketCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.renvivex.sdk.sensor.ISensorSocketService");
          data.writeString(key);
          // A null callback is sent as a null binder, not skipped.
          IBinder binder = callback != null ? callback.asBinder() : null;
          data.writeStrongBinder(binder);
          this.remote.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  void registerCallback(String key, ISensorSocketCallback callback) throws RemoteException;

  void unregisterCallback(String key) throws RemoteException;
}
