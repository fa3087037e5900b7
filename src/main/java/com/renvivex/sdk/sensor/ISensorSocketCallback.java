/*
 * Binder callback interface through which a remote sensor service pushes one reading: six floats
 * and a timestamp. Stub attaches itself as the local implementation under the interface
 * descriptor. It decodes transaction 1 into an onSensorData call, answers interface queries with
 * the descriptor, and hands any other code to Binder.
 */
package com.renvivex.sdk.sensor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISensorSocketCallback extends IInterface {

  abstract class Stub extends Binder implements ISensorSocketCallback {
    public Stub() {
      this.attachInterface(this, "com.renvivex.sdk.sensor.ISensorSocketCallback");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString("com.renvivex.sdk.sensor.ISensorSocketCallback");
          return true;
        case 1:
          data.enforceInterface("com.renvivex.sdk.sensor.ISensorSocketCallback");
          // Java evaluates arguments left to right, so the sender must write the interface token,
          // six floats and then a long in exactly this order.
          this.onSensorData(data.readFloat(), data.readFloat(), data.readFloat(), data.readFloat(), data.readFloat(), data.readFloat(), data.readLong());
          reply.writeNoException();
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }
  }

  void onSensorData(float x, float y, float z, float x2, float y2, float z2, long timestamp);
}
