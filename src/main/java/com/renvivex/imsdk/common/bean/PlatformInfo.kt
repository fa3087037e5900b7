/*
 * Copies a native InnerPlatformInfo into a JSON bean: accid as is, extras serialized to a JSON
 * string once at construction, null extras staying null.
 */
package com.renvivex.imsdk.common.bean

import com.renvivex.imsdk.common.extend.toJson
import com.renvivex.library.mc.common.json.JsonBean
import com.renvivex.rtmq.im.jni.PlatformInfos.InnerPlatformInfo

class PlatformInfo private constructor(info: InnerPlatformInfo) : JsonBean() {

    companion object {
        /**
         * Null info gives null; the private constructor is reached through here.
         */
        internal fun parse(info: InnerPlatformInfo?) = info?.let { PlatformInfo(it) }
    }

    val accid = info.accid

    /**
     * 扩展信息, 以JSON字符串存储, 接入方需要自己进行解析
     */
    val extras = info.extras?.toJson()

}
