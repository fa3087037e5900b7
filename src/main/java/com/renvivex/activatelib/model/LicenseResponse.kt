/*
 * Holds a licence activation reply made of a code, a message and a data string, and checks that
 * the data's last three characters, once DES-encrypted and Base64-encoded through DesCipher,
 * reproduce the rest of the data. The companion lists the known result codes, turns a code into a
 * Chinese description, and supplies an instance with every field empty.
 */
package com.renvivex.activatelib.model

import android.text.TextUtils
import activate.DesCipher
import log.Logger

/**
 * 授权返回信息
 * 000000 激活成功
 * 005001 签名错误
 * 005002 Mac地址为空
 * 005003 软件编码为空
 * 005004 License配置不存在
 * 005005 License配置被关闭
 * 005006 客户配置信息为空
 * 005007 Version字段为空
 * 005008 Sign字段为空
 * 999999 参数异常
 */

data class LicenseResponse(
    val code: String,
    val message: String,
    val data: String
) {

    fun isSuccess(): Boolean {
        return !TextUtils.isEmpty(code)
    }

    override fun toString(): String {
        return "LicenseResponse(code=$code, message=$message, data=$data)"
    }

    /**
     * data 末尾3位经编码后应与其余部分一致
     */
    fun isValidResponse(): Boolean {
        // At least four characters are needed so that both the compared prefix and the
        // three-character tail are non-empty; for example, data of length 10 splits into a
        // 7-character prefix and a 3-character tail.
        if (data.length <= 3) return false
        val checkData = data.substring(0, data.length - 3)
        // The tail is turned into bytes with Kotlin's default UTF-8 encoding and encrypted under
        // the fixed key, so the check only holds if the sender used the same key and encoding.
        val reCheckData = DesCipher.encryptToBase64(
            data.substring(data.length - 3, data.length).toByteArray(),
            "1Cad22dc"
        )
        Logger.debug(
            "LicenseResponse",
            "checkData: $checkData reCheckData: $reCheckData"
        )
        // This is an exact, case-sensitive comparison, so any padding or line break that DesCipher
        // adds to its Base64 output would have to appear in the data as well.
        return checkData == reCheckData
    }

    companion object {

        //激活成功
        const val ACTIVE_SUCCEED = "000000"

        //签名错误
        const val FAILURE_FOR_SIGN_FAILED = "005001"

        //MAC地址为空
        const val FAILURE_FOR_MAC_EMPTY = "005002"

        //软件编码为空
        const val FAILURE_FOR_APPCODE_EMPTY = "005003"

        //License配置不存在
        const val FAILURE_FOR_LICENCE_CONFIG_NOT_EXIST = "005004"

        //License配置被关闭
        const val FAILURE_FOR_LICENCE_CONFIG_CLOSED = "005005"

        //客户信息配置为空
        const val FAILURE_FOR_CUSTOMER_CONFIG_EMPTY = "005006"

        //版本为空
        const val FAILURE_FOR_VERSION_EMPTY = "005007"

        //签名字段为空
        const val FAILURE_FOR_SIGN_EMPTY = "005008"

        //参数异常
        const val FAILURE_FOR_PARAM_EXCEPTION = "999999"

        @JvmStatic
        fun code2String(code: String): String = when (code) {
            ACTIVE_SUCCEED -> "激活成功"
            FAILURE_FOR_SIGN_FAILED -> "签名错误"
            FAILURE_FOR_MAC_EMPTY -> "Mac地址为空"
            FAILURE_FOR_APPCODE_EMPTY -> "软件编码为空"
            FAILURE_FOR_LICENCE_CONFIG_NOT_EXIST -> "License配置不存在"
            FAILURE_FOR_LICENCE_CONFIG_CLOSED -> "License配置被关闭"
            FAILURE_FOR_CUSTOMER_CONFIG_EMPTY -> "客户配置信息为空"
            FAILURE_FOR_VERSION_EMPTY -> "Version字段为空"
            FAILURE_FOR_SIGN_EMPTY -> "Sign字段为空"
            FAILURE_FOR_PARAM_EXCEPTION -> "参数异常"
            else -> "未知code: $code"
        }

        /**
         * Each call builds a new instance whose three fields are all empty strings.
         */
        @JvmStatic
        fun emptyResponse() = LicenseResponse("", "", "")
    }
}
