/*
 * Static helpers that each build an action with a fixed name and fixed settings, attach the
 * caller's text, and post it on the EventBus singleton. What each action triggers depends on
 * whoever subscribes to that name.
 */
package app.webcast;

import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;

import action.EventBus;

import log.Logger;

public abstract class ActionSender {

    /**
     * 发送取消请求事件
     */
    public static void sendCancelRequest(String text) {
    	Logger.debug("ScreenUtil", "cancelRequest:" + text);
        ActionException action = new ActionException("WebcastLogic.action_request", text);
		// The flag value is fixed here, so every cancel request carries false.
		action.setObj(false);
        EventBus.getInstance().post(action);
    }

    /**
     * 发送关闭请求操作窗口事件
     */
    public static void sendDismissMasteringTip(String text) {
    	Logger.debug("ScreenUtil", "dismissRequestDialog");
    	ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", text);
		// The position and offset values are fixed here and travel with every dismiss action.
		action.setPosX(1);
		action.setOffsetX(15);
		EventBus.getInstance().post(action);
    }
    
	public static void sendClientDisconnect(String text) {
		ConfigAction action = new ConfigAction("ConnectLogic.action_client_disconnect", text);
		action.setMuted(true);
		EventBus.getInstance().post(action);
    	
    }
    
	public static void sendRemoteStopScreen(String text){
		StateAction action = new StateAction("action_device_remote_stop_screen",text);
		// The mode, visibility and pause values are fixed here, so every remote stop carries the
		// same state.
		action.setMode((byte)16);
		action.setVisible(false);
		action.setPaused(true);
		EventBus.getInstance().post(action);
	}
}
