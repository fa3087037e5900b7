/*
 * Describes one casting sender by id, display name and a numeric type derived from its OS name,
 * plus a mutable showing flag. Sorting uses only the type, so senders order from transmitter (1)
 * up to mobile (4), while equality and hashing also include id and name.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Sender implements Comparable<Sender>, Serializable {
    public static final int SENDER_TYPE_TRANSMITTER = 1;
    public static final int SENDER_TYPE_WINDOWS_SOFTWARE = 2;
    public static final int SENDER_TYPE_MOBILE = 4; // 移动设备
    public static final int SENDER_TYPE_MAC_SOFTWARE = 3;
    public static final int SENDER_TYPE_IPHONE = 5; // 苹果
    // 定义服务码
    private static final int SERVICE_CODE_MIRROR_SCREEN = 0x01;
    private static final int SERVICE_CODE_MIRROR_AUDIO = 0x02;
    private static final int SERVICE_CODE_PLAY_VIDEO = 0x03;
    private static final int SERVICE_CODE_PLAY_AUDIO = 0x04;
    private static final int SERVICE_CODE_SHOW_PHOTO = 0x05;
    private static final int SERVICE_CODE_REMOTE_INPUT = 0x06;

    public static final String OS_NAME_TRANSMITTER = "Transmitter";
    public static final String OS_NAME_WINDOWS = "Windows";
    public static final String OS_NAME_MAC = "Mac";
    public static final String OS_NAME_IOS = "iPhone";
    public static final String OS_NAME_ANDROID = "Android";
    private static final List<Integer> sServiceCodes = new ArrayList<>(6);

    static
    {
        // 添加服务列表
        sServiceCodes.add(SERVICE_CODE_MIRROR_SCREEN);
        sServiceCodes.add(SERVICE_CODE_MIRROR_AUDIO);
        sServiceCodes.add(SERVICE_CODE_PLAY_VIDEO);
        sServiceCodes.add(SERVICE_CODE_PLAY_AUDIO);
        sServiceCodes.add(SERVICE_CODE_SHOW_PHOTO);
        sServiceCodes.add(SERVICE_CODE_REMOTE_INPUT);
    }

    private String mSenderId;
    private String mSenderName;
    private int mSenderType;
    /**
     * Not part of equals, hashCode or toString, so toggling it leaves a sender's identity in
     * hashed collections unchanged.
     */
    private boolean isShowing;

    private Sender(String senderId, String name) {
        // A null or empty name is replaced by characters 1 to 6 of the id, upper-cased, so
        // senderId must then be at least 7 characters or substring throws; for example id
        // "a1b2c3d4" gives "1B2C3D".
        if (TextUtils.isEmpty(name)) {
            name = senderId.substring(1, 7).toUpperCase();
        }
        mSenderId = senderId;
        mSenderName = name;
    }

    @Override
    public int compareTo(@NonNull Sender o) {
        // Orders by type alone, ascending; two senders of the same type compare as 0 even when
        // their ids differ, so compareTo is not consistent with equals and a TreeSet would keep
        // only one sender per type.
        if (this.mSenderType > o.getSenderType()) {
            return 1;
        }
        if (this.mSenderType == o.getSenderType()) {
            return 0;
        }
        return -1;
    }

    public Sender(String senderId, String name, String type) {
        this(senderId, name);
        mSenderType = getDevTypeByOsName(type);
    }

    private int getDevTypeByOsName(String os) {
        // Matching is a case-insensitive substring search in the order transmitter, mac, windows,
        // so "Mac Transmitter" yields 1; any other string, iPhone and Android included, yields
        // SENDER_TYPE_MOBILE (4), and a null os throws NullPointerException.
        if (os.toLowerCase().contains(OS_NAME_TRANSMITTER.toLowerCase())) {
            return SENDER_TYPE_TRANSMITTER;
        }
        if (os.toLowerCase().contains(OS_NAME_MAC.toLowerCase())) {
            return SENDER_TYPE_MAC_SOFTWARE;
        }
        if (os.toLowerCase().contains(OS_NAME_WINDOWS.toLowerCase())) {
            return SENDER_TYPE_WINDOWS_SOFTWARE;
        }
        return SENDER_TYPE_MOBILE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Sender sender = (Sender) o;
        return mSenderType == sender.mSenderType &&
                Objects.equals(mSenderId, sender.mSenderId) &&
                Objects.equals(mSenderName, sender.mSenderName);
    }

    public String getSenderId() {
        return mSenderId;
    }

    public String getSenderName() {
        return mSenderName;
    }

    public int getSenderType() {
        return mSenderType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mSenderType, mSenderId, mSenderName);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean state) {
        isShowing = state;
    }

    @Override
    public String toString() {
        return "Sender{" +
                "mSenderType=" + mSenderType +
                ", mSenderId='" + mSenderId + '\'' +
                ", mSenderName='" + mSenderName + '\'' +
                '}';
    }

}
