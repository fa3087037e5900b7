/*
 * Defines the integer ids of the share settings, 1 through 11, as constants inside an annotation
 * class, so that values marked @SettingItemId are limited to these ids under Android lint.
 */
package com.ixlatro.talretec.share.sdk

import androidx.annotation.IntDef

/**
 * IntDef lists every constant below, so a new id must be added both here and in the companion
 * object, or lint rejects it at annotated sites.
 */
@IntDef(
    SettingItemId.SETTINGS_DEVICE_DISCOVERABLE_ID,
    SettingItemId.SETTINGS_PERMISSION_MODE_ID,
    SettingItemId.SETTINGS_CHROMECAST_ID,
    SettingItemId.SETTINGS_AIRPLAY_ID,
    SettingItemId.SETTINGS_SELVIREL_ID,
    SettingItemId.SETTINGS_DEVICE_NAME,
    SettingItemId.SETTINGS_AUTO_BOOTUP,
    SettingItemId.SETTINGS_CODE_REFRESH_TIME,
    SettingItemId.SETTINGS_FLOAT_SIZE,
    SettingItemId.SETTINGS_WEBCAST_ID,
    SettingItemId.SETTINGS_HID_TOUCH_CONTROL_ID
)
/**
 * SOURCE retention keeps the annotation out of compiled classes; only source-level checks such as
 * lint see it, so nothing validates ids at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SettingItemId {
    companion object {
        //设备可被发现
        const val SETTINGS_DEVICE_DISCOVERABLE_ID = 1

        //投屏权限管理
        const val SETTINGS_PERMISSION_MODE_ID = 2

        // Chromecast
        const val SETTINGS_CHROMECAST_ID = 3

        // Airplay
        const val SETTINGS_AIRPLAY_ID = 4

        // Selvirel
        const val SETTINGS_SELVIREL_ID = 5

        // Device name
        const val SETTINGS_DEVICE_NAME = 6

        // 开机启动
        const val SETTINGS_AUTO_BOOTUP = 7

        // 授权码刷新时间
        const val SETTINGS_CODE_REFRESH_TIME = 8

        // 悬浮窗尺寸
        const val SETTINGS_FLOAT_SIZE = 9

        // 网页投屏
        const val SETTINGS_WEBCAST_ID = 10


        // hid触摸控制
        const val SETTINGS_HID_TOUCH_CONTROL_ID = 11
    }
}
