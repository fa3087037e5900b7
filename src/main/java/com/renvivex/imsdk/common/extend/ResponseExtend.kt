package com.renvivex.imsdk.common.extend

import com.renvivex.imsdk.common.bean.MuteStatus
import com.renvivex.imsdk.common.bean.RoomInfo
import com.renvivex.imsdk.common.exception.IMException
import com.renvivex.rtmq.base.jni.BaseResponse
import com.renvivex.rtmq.im.jni.GetRoomInfoResponse
import com.renvivex.rtmq.im.jni.IMMessage
import com.renvivex.rtmq.im.jni.JoinRoomResponse

/**
 * The answer of a native call, or IMException when there is none or it is not successful.
 */
fun <T : BaseResponse> T?.check(): T {
    if (this == null || !isSuccessful) {
        throw IMException(this)
    }
    return this
}

/** A count or status of a native call; a negative value is the engine's error code. */
fun Int.check(): Int {
    if (this < 0) {
        throw IMException("Error code $this")
    }
    return this
}

fun IMMessage?.check(): IMMessage = this ?: throw IMException("No such message")

val JoinRoomResponse.toMuteStatus: MuteStatus?
    get() = MuteStatus.valueOf(muteStatus)

val GetRoomInfoResponse.toRoomInfo: RoomInfo
    get() = RoomInfo(roomid, name, maxSize, MuteStatus.valueOf(muteStatus))
