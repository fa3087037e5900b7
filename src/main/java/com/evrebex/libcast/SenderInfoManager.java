/*
 * Keeps sender info keyed by IP address in an LRU cache of at most 20 entries; the least recently
 * used sender is dropped first. Every method returns null for a null or empty IP without touching
 * the cache. put also ignores null info. put and remove return the value previously stored for
 * that IP, or null.
 */
package com.evrebex.libcast;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Keep;

import com.evrebex.libcast.protocol.model.ConnectRequestInfo;

/**
 * 这里封装方法，保存senderInfo
 */
@Keep
public class SenderInfoManager {
    private static final int MAX_SENDER_INFO_SIZE = 20;
    private LruCache<String, ConnectRequestInfo.SenderInfo> mSenderInfoMap;

    /**
     * Package-private, so only code in this package can create a manager.
     */
    SenderInfoManager() {
        mSenderInfoMap = new LruCache<>(MAX_SENDER_INFO_SIZE);
    }

    void clear() {
        mSenderInfoMap.evictAll();
    }

    public ConnectRequestInfo.SenderInfo getSenderInfoByIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        return mSenderInfoMap.get(ip);
    }

    public ConnectRequestInfo.SenderInfo put(String ip, ConnectRequestInfo.SenderInfo senderInfo) {
        if (TextUtils.isEmpty(ip) || senderInfo == null) {
            return null;
        }
        return mSenderInfoMap.put(ip, senderInfo);
    }

    public ConnectRequestInfo.SenderInfo remove(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        return mSenderInfoMap.remove(ip);
    }
}
