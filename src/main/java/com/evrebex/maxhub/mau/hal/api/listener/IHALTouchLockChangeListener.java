package com.evrebex.maxhub.mau.hal.api.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for touch lock changes; the app calls none of its methods.
 */
public interface IHALTouchLockChangeListener extends IInterface {

    abstract class Stub extends Binder implements IHALTouchLockChangeListener {
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.listener.IHALTouchLockChangeListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHALTouchLockChangeListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IHALTouchLockChangeListener) {
                return (IHALTouchLockChangeListener) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IHALTouchLockChangeListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
