/*
 * A single callback carries a JSON string from the network info service back to a client. The
 * interface's register transaction passes a callback as a binder, and asInterface here turns that
 * binder into a callable object. The proxy then sends the string as one synchronous transaction.
 */
package com.renvivex.obvara.server.module.openapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 回调接口
 */
public interface NetworkInfoResponse extends IInterface {
	/**
	 * 接收Json格式数据；字段可参考主动调用处的返回
	 */
	void onInfoReceived(String info) throws RemoteException;

	public static abstract class NetworkInfoResponseStub extends Binder
			implements com.renvivex.obvara.server.module.openapi.NetworkInfoResponse {
		/**
		 * Gives null for a null binder and the local object when the callback is in this process.
		 * Any other binder is wrapped in a proxy.
		 */
		public static NetworkInfoResponse asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof NetworkInfoResponse)
				return (NetworkInfoResponse) iface;
			return new com.renvivex.obvara.server.module.openapi.NetworkInfoResponse.NetworkInfoResponseStub.NetworkInfoResponseProxy(obj);
		}

		private static class NetworkInfoResponseProxy implements
				com.renvivex.obvara.server.module.openapi.NetworkInfoResponse {
			private IBinder remote;

			NetworkInfoResponseProxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void onInfoReceived(String info) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					// The token goes first, then the single string. The receiving side must read
					// them in that order.
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(info);
					// The call is synchronous. A remote failure comes back through readException,
					// and the parcels are recycled either way.
					remote.transact(TRANSACTION_onInfoReceived, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		private static final String DESCRIPTOR = "com.renvivex.obvara.server.module.openapi.NetworkInfoResponse";
		/**
		 * This is the only call code, offset 0 from FIRST_CALL_TRANSACTION.
		 */
		static final int TRANSACTION_onInfoReceived = IBinder.FIRST_CALL_TRANSACTION + 0;
	}
}
