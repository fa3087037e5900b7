/*
 * Describes a point-to-point command as public fields, printed as JSON by toString and copied
 * shallowly by clone.
 */
package com.renvivex.rtmq.im.jni;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.welrinor.nfclib.utils.JsonUtils;

/**
 * 点对点命令请求
 */
public class SingleCmdReq implements Cloneable {
    /**
     * 目标用户的uid列表
     */
    public ArrayList<String> toUid;

    /**
     * 目标用户的平台类型
     */
    public ArrayList<Integer> toPlatform;

    /**
     * 目标appid
     */
    public String toAppid;
    /**
     * 通过rmq发送的消息内容
     */
    public byte[] msg;
    /**
     * 自定义ttl
     */
    public int ttl;

    /**
     * Neither constructor sets ttl, so it stays zero until assigned.
     */
    public SingleCmdReq(String toAppid, ArrayList<String> toUid, ArrayList<Integer> toPlatform, String msg) {
        this.toAppid = toAppid;
        this.toUid = toUid;
        this.toPlatform = toPlatform;
        // getBytes uses the platform default charset, and a null msg throws NullPointerException
        // here.
        this.msg = msg.getBytes();
    }

    public SingleCmdReq(String toAppid, ArrayList<String> toUid, ArrayList<Integer> toPlatform, byte[] msg) {
        this.toAppid = toAppid;
        this.toUid = toUid;
        this.toPlatform = toPlatform;
        this.msg = msg;
    }

    @Override
    @NonNull
    public String toString() {
        return JsonUtils.toJson(this);
    }

    @NonNull
    @Override
    public SingleCmdReq clone() throws CloneNotSupportedException {
        // The clone shares the uid and platform lists and the msg array with this request.
        return (SingleCmdReq) super.clone();
    }
}
