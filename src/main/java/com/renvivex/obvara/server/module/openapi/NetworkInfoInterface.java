/*
 * Network information is exchanged across processes over Android Binder. NetworkInfoInterfaceStub
 * is the receiving side: onTransact checks the caller's interface token, unpacks the parcel for
 * each call code and calls the matching abstract method, then writes a no-exception marker into
 * the reply. NetworkInfoInterfaceProxy is the calling side: its pushInfo writes the token and the
 * arguments in a fixed order and sends them with the pushInfo code. Both sides must agree on
 * DESCRIPTOR, the transaction codes and the argument order. Callbacks cross as binders and are
 * turned back into NetworkInfoResponse objects by that type's asInterface.
 */
package com.renvivex.obvara.server.module.openapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 推送接口
 */
public interface NetworkInfoInterface extends IInterface {

	/**
	 * 注册回调模块
	 */
	void registerCallback(NetworkInfoResponse callback);

	/**
	 * 取消注册
	 */
	void unregisterCallback(NetworkInfoResponse callback);

	/**
	 * 主动调用接口
	 */
	String getInfo();

	/**
	 * 主动推送接口
	 */
	void pushInfo(String netName, String ip, String pinCode, int netStatus, int netType)
			throws RemoteException;

	public static abstract class NetworkInfoInterfaceStub extends Binder
			implements NetworkInfoInterface {
		/**
		 * Attaching this object under DESCRIPTOR lets queryLocalInterface return it to callers in
		 * the same process, so asInterface hands them the object itself.
		 */
		public NetworkInfoInterfaceStub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. For a binder in this process it returns the local object
		 * so calls skip parceling. Any other binder is wrapped in a proxy.
		 */
		public static NetworkInfoInterface asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof NetworkInfoInterface)
				return (NetworkInfoInterface) iface;
			return new NetworkInfoInterfaceProxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			// Only user call codes must carry the interface token. INTERFACE_TRANSACTION lies
			// outside that range, so a descriptor query works without one.
			if (code >= IBinder.FIRST_CALL_TRANSACTION
					&& code <= IBinder.LAST_CALL_TRANSACTION)
				data.enforceInterface(DESCRIPTOR);
			switch (code) {
				case INTERFACE_TRANSACTION://1598968902
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_registerCallback://2
					// The caller's callback arrives as a strong binder and is wrapped by the
					// response stub, so a remote client becomes a callable proxy. A null binder
					// yields a null callback.
					NetworkInfoResponse nir = NetworkInfoResponse.NetworkInfoResponseStub
							.asInterface(data.readStrongBinder());
					registerCallback(nir);
					reply.writeNoException();
					return true;
				case TRANSACTION_unregisterCallback://3
					nir = NetworkInfoResponse.NetworkInfoResponseStub.asInterface(data.readStrongBinder());
					unregisterCallback(nir);
					reply.writeNoException();
					return true;
				case TRANSACTION_getInfo://1
					String reStr=getInfo();
					// The no-exception marker is written before the string, because the caller
					// reads the exception slot first and then the result.
					reply.writeNoException();
					reply.writeString(reStr);
					return true;
				case TRANSACTION_pushInfo://4
					// These reads must follow the proxy's write order: three strings, then status,
					// then type.
					String netName = data.readString();
					String ip = data.readString();
					String pinCode = data.readString();
					int netStatus = data.readInt();
					int netType = data.readInt();
					pushInfo(netName, ip, pinCode, netStatus, netType);
					reply.writeNoException();
					return true;
			}
			// Unknown codes go to Binder's default handling, which covers the standard system
			// transactions.
			return super.onTransact(code, data, reply, flags);
		}

		private static class NetworkInfoInterfaceProxy implements NetworkInfoInterface {
			private IBinder remote;

			NetworkInfoInterfaceProxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void registerCallback(NetworkInfoResponse callback) {

			}

			@Override
			public void unregisterCallback(NetworkInfoResponse callback) {

			}

			@Override
			public String getInfo() {
				return null;
			}

			@Override
			public void pushInfo(String netName, String ip, String pinCode, int netStatus, int netType) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					// The token written here is the one enforceInterface checks on the receiving
					// side.
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(netName);
					_data.writeString(ip);
					_data.writeString(pinCode);
					_data.writeInt(netStatus);
					_data.writeInt(netType);
					// Flag 0 makes the call synchronous, so it waits for the reply. readException
					// then rethrows any exception the receiving side reported.
					remote.transact(TRANSACTION_pushInfo, _data, _reply, 0);
					_reply.readException();
				} finally {
					// The parcels are recycled in finally, so they go back to the pool even when
					// transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		private static final String DESCRIPTOR = "com.renvivex.obvara.server.module.openapi.NetworkInfoInterface";
		/**
		 * The codes are offsets from FIRST_CALL_TRANSACTION and are not in declaration order:
		 * getInfo is 0, registerCallback 1, unregisterCallback 2 and pushInfo 3. Changing one
		 * breaks clients that use the old value.
		 */
		static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_pushInfo = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
	}
}
