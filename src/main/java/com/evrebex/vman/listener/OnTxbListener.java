/*
 * Decodes three message codes into callbacks for a key type, a material type and a series of
 * amplitude values. Every callback is an empty default, so a subclass overrides only the ones it
 * needs. The amplitude payload is a count followed by that many ints, and the count is checked
 * against the bytes left in the Parcel before the array is allocated.
 */
package com.evrebex.vman.listener;

import android.os.Parcel;

import com.evrebex.vman.types.EnumTxbKeyType;
import com.evrebex.vman.types.EnumTxbMaterialType;
import com.evrebex.vman.utils.CLog;

public abstract class OnTxbListener implements IVmanListener {
	private int[] mMessageList = {
			VmanMessage.MSG_TXB_SEND_TXB_KEYCODE,
			VmanMessage.MSG_TXB_SEND_TXB_MATERIAL,
			VmanMessage.MSG_TXB_SEND_TXB_SIGNAL_AMPLITUDE
	};
	
	@Override
	public int[] getMessageList() {
		return mMessageList;
	}

    @Override
    public void notifyMessage(int message, int wParam, int lParam, Parcel data) {
        switch (message) {
            case VmanMessage.MSG_TXB_SEND_TXB_KEYCODE:
                CLog.i("MSG_TXB_SEND_TXB_KEYCODE get");
                data.setDataPosition(0);
                onTxbKeycodeNotify(EnumTxbKeyType.valueOf(data.readInt()));
                break;

            case VmanMessage.MSG_TXB_SEND_TXB_MATERIAL:
                CLog.i("MSG_TXB_SEND_TXB_MATERIAL get");
                data.setDataPosition(0);
                onTxbMaterialNotify(EnumTxbMaterialType.valueOf(data.readInt()));
                break;

            case VmanMessage.MSG_TXB_SEND_TXB_SIGNAL_AMPLITUDE:
                CLog.i("MSG_TXB_SEND_TXB_SIGNAL_AMPLITUDE get");

                data.setDataPosition(0);

                int count = data.readInt();
                // dataAvail counts the bytes left after the count was read, and each Parcel int
                // takes four bytes. With 40 bytes left, a count of 0 to 10 is accepted; 11 or any
                // negative count is logged and the callback is skipped.
                if (count < 0 || count > data.dataAvail() / 4) {
                    CLog.e("MSG_TXB_SEND_TXB_SIGNAL_AMPLITUDE invalid count " + count);
                    break;
                }
                int[] ampl = new int[count];
                for (int i = 0; i < count; i++)
                    ampl[i] = data.readInt();

                // Here count always equals ampl.length.
                onTxbSignalAmplitudeNotify(ampl, count);
                break;

            default:
                CLog.e("register post event callback error");
                break;
        }
    }

    public void onTxbKeycodeNotify(EnumTxbKeyType type) { }

    public void onTxbMaterialNotify(EnumTxbMaterialType type) { }

    public void onTxbSignalAmplitudeNotify(int[] value, int count) { }

}
