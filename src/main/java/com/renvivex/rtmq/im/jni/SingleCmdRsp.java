/*
 * Adds a list of offline uid entries to the base command response and prints the whole response as
 * Gson JSON.
 */
package com.renvivex.rtmq.im.jni;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SingleCmdRsp extends BaseCmdRsp {

    public ArrayList<com.renvivex.rtmq.im.jni.UidInfo> offlineUidInfos;

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
