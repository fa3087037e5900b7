/*
 * Tells which board or chip family the device is by reading a system property and fields of Build.
 * getProperty calls the hidden SystemProperties.get(key, default) through reflection and falls
 * back to the default on any failure. getBoardTypeString builds on it, the numbered checks compare
 * its result, and the vendor checks read Build.MANUFACTURER or Build.MODEL instead.
 */
package com.renvivex.libmediacodec.utils

import android.os.Build
import android.text.TextUtils

object BoardUtils {

    private const val CLASS_NAME = "android.os.SystemProperties"
    private const val KEY_PLATFORM_PROPERTY = "ro.cvte.ic"
    private const val KEY_PLATFORM_PROPERTY_NEW = "ro.cvte.ic"

    private fun getProperty(key: String, defaultValue: String): String {
        try {
            val forName = Class.forName(CLASS_NAME)
            // get is static, so the receiver passed to invoke is unused; a missing class or
            // method, or a result that fails the cast, ends at the default below.
            val getMethod = forName.getMethod("get", String::class.java, String::class.java)
            return getMethod.invoke(forName, key, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // 其他错误同样回退到默认值
        }
        return defaultValue
    }


    fun getBoardTypeString(): String? {
        // The result is never null: an empty first lookup falls back to a second one that gives
        // "UNKNOWN" when unset.
        val prop = getProperty(KEY_PLATFORM_PROPERTY, "")
        return if (TextUtils.isEmpty(prop)) {
            getProperty(KEY_PLATFORM_PROPERTY_NEW, "UNKNOWN")
        } else {
            prop
        }
    }

    fun is1516Board(): Boolean {
        return getBoardTypeString().equals("1516")
    }

    fun is3399Board(): Boolean {
        return getBoardTypeString().equals("3399")
    }

    fun is3588Board(): Boolean {
        // Unlike the other board checks, this matches any value ending in 3588, not only an exact
        // one.
        return getBoardTypeString()?.endsWith("3588") ?: false
    }

    fun is811Board(): Boolean {
        return getBoardTypeString().equals("811", ignoreCase = true)
    }

    fun is8386Board(): Boolean {
        return getBoardTypeString().equals("MSD8386", ignoreCase = true)
    }

    fun is982Board(): Boolean {
        return getBoardTypeString().equals("982")
    }

    fun is982TBoard(): Boolean {
        // True only for the 982 board on API level 33 exactly; any other SDK level gives false.
        return getBoardTypeString().equals("982") && Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU
    }

    fun is9950Board(): Boolean {
        return getBoardTypeString().equals("9950")
    }


    /**
     * 是amlogic厂商的芯片
     */
    fun isAMLogicBoard(): Boolean {
        return Build.MANUFACTURER.equals("Amlogic", ignoreCase = true)
    }


    fun isZenvaRelBoard(): Boolean {
        return Build.MANUFACTURER.equals("Zenvarel", ignoreCase = true)
    }

    /**
     * 是海斯厂商的芯片
     */
    fun isHisiBoard(): Boolean {
        return Build.MANUFACTURER.equals("Hisilicon", ignoreCase = true)
    }

    fun isMStartBoard(): Boolean {
        return Build.MANUFACTURER.equals("mstar", ignoreCase = true)
    }

    /**
     * 是联发科厂商的芯片
     */
    fun isMTKBoard(): Boolean {
        // Matches when the model contains "MT" anywhere, in any case, while the other vendor
        // checks need the whole manufacturer name, ignoring case.
        return Build.MODEL.contains("MT", ignoreCase = true)
    }

    /**
     * 是瑞芯微厂商的芯片
     */
    fun isRKBoard(): Boolean {
        return Build.MANUFACTURER.equals("rockchip", ignoreCase = true)
    }
}
