/*
 * Carries a room-wide command as a JSON bean; the constructor leaves ttl at zero until it is
 * assigned.
 */
package com.renvivex.rtmq.im.jni;

import androidx.annotation.NonNull;

import com.renvivex.library.mc.common.json.JsonBean;

/**
 * 广播命令请求
 */

public class RoomCmdReq extends JsonBean implements Cloneable {
    /**
     * 目标房间号
     */
    public long roomid;

    /**
     * 通过rmq发送的消息内容
     */
    public byte[] msg;

    /**
     * 自定义TTL
     */
    public int ttl;

    /**
     * 广播消息请求
     *
     * @param roomid 目标房间号
     * @param msg    消息体
     */
    public RoomCmdReq(long roomid, byte[] msg) {
        this.roomid = roomid;
        this.msg = msg;
    }

    @NonNull
    @Override
    public RoomCmdReq clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the same msg array with this
        // request.
        return (RoomCmdReq) super.clone();
    }
}
