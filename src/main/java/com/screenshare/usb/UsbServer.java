package com.screenshare.usb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Client side of the USB proxy app's (com.screenshare.usb) service interface, in the form the
 * AIDL compiler gives: reads and writes the dongle's HID reports through shared file descriptors.
 */
public interface UsbServer extends IInterface {

    void registerListener(UsbEventListener listener) throws RemoteException;

    /**
     * @return a descriptor to read up to size bytes from the device, or null
     */
    ParcelFileDescriptor openFile(String id, int size) throws RemoteException;

    /**
     * @return the number of bytes written to the device
     */
    int writeDescriptor(String id, ParcelFileDescriptor descriptor, int packageSize) throws RemoteException;

    abstract class Stub extends Binder implements UsbServer {
        private static final String DESCRIPTOR = "com.screenshare.usb.UsbServer";
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_openFile = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_writeDescriptor = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UsbServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof UsbServer) {
                return (UsbServer) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    registerListener(UsbEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_openFile: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelFileDescriptor result = openFile(data.readString(), data.readInt());
                    reply.writeNoException();
                    writeFd(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_writeDescriptor: {
                    data.enforceInterface(DESCRIPTOR);
                    String id = data.readString();
                    ParcelFileDescriptor descriptor = data.readInt() != 0
                            ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null;
                    int result = writeDescriptor(id, descriptor, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static void writeFd(Parcel parcel, ParcelFileDescriptor descriptor, int flags) {
            if (descriptor != null) {
                parcel.writeInt(1);
                descriptor.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }

        private static class Proxy implements UsbServer {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerListener(UsbEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ParcelFileDescriptor openFile(String id, int size) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(id);
                    data.writeInt(size);
                    mRemote.transact(TRANSACTION_openFile, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int writeDescriptor(String id, ParcelFileDescriptor descriptor, int packageSize) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(id);
                    Stub.writeFd(data, descriptor, 0);
                    data.writeInt(packageSize);
                    mRemote.transact(TRANSACTION_writeDescriptor, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
