/*
 * Subscribes to the single source-name-change code and forwards its arrival to onSourceNameChange,
 * which is empty unless a subclass overrides it. The Parcel payload is never read, so only the
 * arrival of the message matters.
 */
package com.evrebex.vman.listener;

import android.os.Parcel;

import com.evrebex.vman.utils.CLog;

public abstract class OnSystemInfoListener implements IVmanListener {
	private int[] mMessageList = {
			VmanMessage.MSG_SYSTEMCTR_SOURCE_NAME_CHANGE
	};
	
	@Override
	public int[] getMessageList() {
		return mMessageList;
	}

    @Override
    public void notifyMessage(int message, int wParam, int lParam, Parcel data) {
        switch (message) {
            case VmanMessage.MSG_SYSTEMCTR_SOURCE_NAME_CHANGE:
                CLog.i("MSG_FW_UPGRADE" + " get !!!!");
                data.setDataPosition(0);
                onSourceNameChange();
                break;

            default:
                CLog.e("register post event callback error");
                break;
        }
    }

    public void onSourceNameChange() { }

}
