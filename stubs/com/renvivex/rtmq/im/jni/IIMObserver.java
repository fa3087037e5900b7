/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the observer the engine calls
 * back with messages, commands, notifications, send results, its log and login changes.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.RtmqContext;

import java.util.ArrayList;

public interface IIMObserver {
    void onIMMessageCallback(IMMessage msg, RtmqContext context);

    void onIMRoomCommandCallback(RoomCmdData data, RtmqContext context);

    void onIMNotifyCallback(IMNotify notify, RtmqContext context);

    void onSendIMSingleCommandAsyncCallback(SingleCmdReq req, SingleCmdRsp rsp, int status, long sequenceNumber);

    void onIMSingleCommandCallback(SingleCmdData data, RtmqContext context);

    void onIMLogCallback(String file, int line, String func, int severity, String content);

    void onLoginStatusCallback(int code);

    void onLogoutStatusCallback(int code);

    void onConvUpdateCallback(ArrayList<Conversation> convList);
}
