/*
 * Stand-in for the RTMQ IM native engine (librtmq_im.so, not served, and no IM server answers
 * here) behind com.renvivex.rtmq.im.jni.RtmqIM: a Robolectric shadow. With the package instrumented
 * (robolectric.properties) the library load is skipped; the engine is never bound, so a login
 * reports a failed login to the IM observer and every command sent gets a failed answer.
 */
package com.renvivex.rtmq.im.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = RtmqIM.class, isInAndroidSdk = false)
public class ShadowRtmqIM {

    /** Error code of every call that needs the IM server. */
    public static final int ERROR_NOT_BOUND = -1;

    private IIMObserver observer;

    @Implementation
    protected void setIMObserver(IIMObserver observer) {
        this.observer = observer;
    }

    @Implementation
    protected void Login(String uid, String pwd, String auth) {
        IIMObserver current = observer;
        if (current != null) {
            current.onLoginStatusCallback(ERROR_NOT_BOUND);
        }
    }

    @Implementation
    protected boolean GetIsBind() {
        return false;
    }

    @Implementation
    protected SingleCmdRsp SendIMSingleCommand(SingleCmdReq req, int flag) {
        SingleCmdRsp rsp = new SingleCmdRsp();
        rsp.code = ERROR_NOT_BOUND;
        return rsp;
    }

    @Implementation
    protected SendIMSingleCommandAsyncRsp SendIMSingleCommandAsync(SingleCmdReq req, int flag) {
        SendIMSingleCommandAsyncRsp rsp = new SendIMSingleCommandAsyncRsp();
        rsp.code = ERROR_NOT_BOUND;
        return rsp;
    }

    @Implementation
    protected RoomCmdRsp SendIMRoomCommand(RoomCmdReq req, int flag) {
        RoomCmdRsp rsp = new RoomCmdRsp();
        rsp.code = ERROR_NOT_BOUND;
        return rsp;
    }
}
