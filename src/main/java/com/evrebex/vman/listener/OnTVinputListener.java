/*
 * Decodes five TV-input message codes into typed callbacks. The dispatcher reads the final
 * getMessageList to learn which codes to send here, then calls notifyMessage. That method rewinds
 * the Parcel and reads ints in the order the sender wrote them. Four callbacks are abstract and
 * must be implemented; onInputServiceReady is an empty default.
 */
package com.evrebex.vman.listener;

import android.os.Parcel;

import com.evrebex.vman.types.EnumInputSourceId;
import com.evrebex.vman.types.EnumInputStatus;
import com.evrebex.vman.types.EnumSignalStatus;
import com.evrebex.vman.utils.CLog;

public abstract class OnTVinputListener implements IVmanListener {
	private int[] mMessageList = {
			VmanMessage.MSG_FW_TVINPUT_SIGNAL_LOST_POWEROFF,
			VmanMessage.MSG_FW_TVINPUT_SIGNAL_CHANGE,
			VmanMessage.MSG_FW_TVINPUT_PLUG_STATE_CHANGE,
			VmanMessage.MSG_FW_TVINPUT_INPUTSOURCE_CHANGE,
			VmanMessage.MSG_FW_TVINPUT_SERVICE_READY
	};
	
	@Override
	public final int[] getMessageList() {
		return mMessageList;
	}

    @Override
    public void notifyMessage(int message, int wParam, int lParam, Parcel data) {
        switch (message) {
            case VmanMessage.MSG_FW_TVINPUT_SIGNAL_LOST_POWEROFF:
                CLog.i("MSG_FW_TVINPUT_SIGNAL_LOST_POWEROFF" + " get !!!!");
                data.setDataPosition(0);
                // The single int is passed through unconverted as the remaining count.
                onSignalLostPoweroffRemainCount(data.readInt());
                break;

            case VmanMessage.MSG_FW_TVINPUT_SIGNAL_CHANGE:
                CLog.i("MSG_FW_TVINPUT_SIGNAL_CHANGE" + " get !!!!");
                data.setDataPosition(0);
                // The raw int is converted by EnumSignalStatus.valueOf before the callback sees
                // it.
                onSignalStatusChange(EnumSignalStatus.valueOf(data.readInt()));
                break;

            case VmanMessage.MSG_FW_TVINPUT_PLUG_STATE_CHANGE:
                CLog.i("MSG_FW_TVINPUT_PLUG_STATE_CHANGE" + " get !!!!");
                data.setDataPosition(0);
                // Java evaluates arguments left to right, so the first int becomes the source id
                // and the second its status; swapping the two reads would swap their meaning.
                onInputStatusChange(
                        EnumInputSourceId.valueOf(data.readInt()),
                        EnumInputStatus.valueOf(data.readInt()));
                break;

            case VmanMessage.MSG_FW_TVINPUT_INPUTSOURCE_CHANGE:
                CLog.i("MSG_FW_TVINPUT_INPUTSOURCE_CHANGE" + " get !!!!");
                data.setDataPosition(0);
                // EnumInputSourceId.valueOf maps any int outside 0 to 24 to SOURCE_ID_MAX, so a
                // bad id arrives as SOURCE_ID_MAX instead of throwing.
                onInputSourceChange(EnumInputSourceId.valueOf(data.readInt()));
                break;

            case VmanMessage.MSG_FW_TVINPUT_SERVICE_READY:
                CLog.i("MSG_FW_TVINPUT_SERVICE_READY" + " get !!!!");
                // No payload is read for this message, so the Parcel is not rewound.
                onInputServiceReady();
                break;
            default:
                CLog.e("register post event callback error");
                break;
        }
    }

    public abstract void onSignalLostPoweroffRemainCount(int remainCount);

    public abstract void onSignalStatusChange(EnumSignalStatus signalStatus);

    public abstract void onInputStatusChange(EnumInputSourceId sourceId, EnumInputStatus sourceStatus);

    public abstract void onInputSourceChange(EnumInputSourceId sourceId);

    public void onInputServiceReady() { };
}
