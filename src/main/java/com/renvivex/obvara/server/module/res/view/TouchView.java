package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.renvivex.obvara.protocol.remotecontrol.UdpPoint;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import socket.MessageSession;
import socket.SessionInfo;

/**
 * Lies over a cast window's picture and hands the touches on it back to the device that sends the
 * picture: each touch becomes a UDP point (command type 3, the touch action as command id, x and y
 * as fractions of this view's size), addressed to the device's UDP endpoint and passed to the
 * EventCallback, which sends it. Nothing is sent until the endpoint is known and sending is on.
 */
public class TouchView extends View {

    public interface EventCallback {
        void onMotionEvent(MessageSession packageInfo);
    }

    private EventCallback eventCallback;
    private String logicInstanceKey;
    private boolean sendTUIOData;
    private boolean enableTouch = true;
    private String ip;
    private int port;

    public TouchView(Context context) {
        super(context);
    }

    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /** The cast window's device id: the UDP encoder looks the device up by it. */
    public void setLogicInstanceKey(String logicInstanceKey) {
        this.logicInstanceKey = logicInstanceKey;
    }

    public void setSendTUIOData(boolean sendTUIOData) {
        this.sendTUIOData = sendTUIOData;
    }

    public void setIpAndPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /** Off while the window floats: touches then go to the window, not to the device. */
    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) {
            return false;
        }
        int action = event.getActionMasked();
        if (sendTUIOData && eventCallback != null && ip != null && port > 0 && getWidth() > 0
                && getHeight() > 0 && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            UdpPoint point = SystemUtil.buildMessageOfClass(UdpPoint.class, (byte) 3,
                    (byte) (action == MotionEvent.ACTION_CANCEL ? MotionEvent.ACTION_UP : action));
            point.setEnable(1);
            point.setTimeStamp((int) event.getEventTime());
            point.setX(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
            point.setY(Math.max(0f, Math.min(1f, event.getY() / getHeight())));
            SessionInfo session = new SessionInfo();
            session.setIp(ip);
            session.setPort(port);
            session.setToken(logicInstanceKey);
            session.setMessage(point);
            eventCallback.onMotionEvent(session);
        }
        return true;
    }
}
