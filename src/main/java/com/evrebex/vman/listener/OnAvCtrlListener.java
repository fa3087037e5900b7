/*
 * Turns two audio/video message codes into typed callbacks. getMessageList returns the same array
 * on every call, which tells the dispatcher which codes to deliver here. notifyMessage then
 * rewinds the Parcel and decodes its payload. Subclasses must implement onMicMuteStateChange,
 * while onUsbswPlugChange does nothing unless overridden.
 */
package com.evrebex.vman.listener;

import android.os.Parcel;

import com.evrebex.vman.utils.CLog;

public abstract class OnAvCtrlListener implements IVmanListener {
	private int[] mMessageList = {
			VmanMessage.MSG_AV_MANAGER_MUTE_MIC_CHANGE,
			VmanMessage.MSG_AV_MANAGER_USBSW_PLUG_CHANGE
	};
	
	@Override
	public int[] getMessageList() {
		return mMessageList;
	}

    @Override
    public void notifyMessage(int message, int wParam, int lParam, Parcel data) {
        switch (message) {
            case VmanMessage.MSG_AV_MANAGER_MUTE_MIC_CHANGE:
                CLog.i("MSG_AV_MANAGER_MUTE_MIC_CHANGE" + " get !!!!");
                // Rewinding to position 0 makes the read start at the first payload value, even if
                // the Parcel was written or read before it was delivered.
                data.setDataPosition(0);
                onMicMuteStateChange(data.readBoolean());
                break;

            case VmanMessage.MSG_AV_MANAGER_USBSW_PLUG_CHANGE:
                CLog.i("MSG_AV_MANAGER_USBSW_PLUG_CHANGE" + " get !!!!");
                data.setDataPosition(0);
                onUsbswPlugChange(data.readInt());
                break;

            default:
                CLog.e("register post event callback error");
                break;
        }
    }

	public abstract void onMicMuteStateChange(boolean state);

    public void onUsbswPlugChange(int state) { };
}
