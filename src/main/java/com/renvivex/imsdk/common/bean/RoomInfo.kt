package com.renvivex.imsdk.common.bean

import com.renvivex.library.mc.common.json.JsonBean

/**
 * 房间信息: id, name, largest member count and mute status (null when the server's value is
 * unknown).
 */
class RoomInfo(
    val roomId: Long,
    val name: String?,
    val memberMaxSize: Int,
    val muteStatus: MuteStatus?,
) : JsonBean()
