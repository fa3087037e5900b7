/*
 * Wraps the native RtmqIM room calls as a Kotlin API for creating, deleting, joining, quitting,
 * querying and configuring rooms. Each operation comes in a pair. The Blocking method calls RtmqIM
 * on the caller's thread, passes the result through check(), and then reads one field or converts
 * the result. The suspend method runs that Blocking method on Dispatchers.IO. The class keeps no
 * state between calls, so one call never depends on an earlier one in this code.
 */
package com.renvivex.imsdk.api

import com.renvivex.imsdk.common.bean.MuteStatus
import com.renvivex.imsdk.common.bean.RoomInfo
import com.renvivex.imsdk.common.extend.check
import com.renvivex.imsdk.common.extend.toMuteStatus
import com.renvivex.imsdk.common.extend.toRoomInfo
import com.renvivex.rtmq.im.jni.CreateRoomInfo
import com.renvivex.rtmq.im.jni.Member
import com.renvivex.rtmq.im.jni.RtmqIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields, since every member only forwards to RtmqIM, so any instance behaves the same as
 * another.
 */
class RoomApi {

    /**
     * 创建房间。
     *
     * @param name 房间名
     * @return 创建成功后的房间ID
     */
    suspend fun create(name: String): Long {
        // Builds a CreateRoomInfo holding only the name and delegates to the full overload, so
        // both creation paths share the same IO switch and check.
        return create(CreateRoomInfo(name))
    }

    /**
     * 创建房间。
     *
     * @param info 创建房间的具体信息。[CreateRoomInfo]
     *
     * @return 创建成功后的房间ID
     */
    suspend fun create(info: CreateRoomInfo): Long {
        // withContext suspends the caller until createBlocking returns on an IO thread and
        // rethrows anything it throws, so the caller gets either the room ID or that same
        // exception.
        return withContext(Dispatchers.IO) {
            createBlocking(info)
        }
    }

    /**
     * Runs on the calling thread, and roomid is read only from the value check() returns.
     */
    fun createBlocking(info: CreateRoomInfo): Long {
        return RtmqIM.CreateRoom(info).check().roomid
    }

    /**
     * No value is returned, so the caller sees only normal completion or an exception.
     */
    suspend fun delete(roomId: Long) {
        withContext(Dispatchers.IO) {
            deleteBlocking(roomId)
        }
    }

    fun deleteBlocking(roomId: Long) {
        RtmqIM.DeleteRoom(roomId).check()
    }

    /**
     * 获取房间信息。
     * @param roomId
     * @return [RoomInfo]
     */
    suspend fun getRoomInfo(roomId: Long): RoomInfo {
        return withContext(Dispatchers.IO) {
            getRoomInfoBlocking(roomId)
        }
    }

    fun getRoomInfoBlocking(roomId: Long): RoomInfo {
        // The room details come from the toRoomInfo conversion of the checked native result.
        return RtmqIM.GetRoomInfo(roomId).check().toRoomInfo
    }

    /**
     * 获取房间列表。
     * @return 房间ID列表，使用GetRoomInfo获取房间详细信息
     */
    suspend fun getRoomList(): List<Long> {
        return withContext(Dispatchers.IO) {
            getRoomListBlocking()
        }
    }

    fun getRoomListBlocking(): List<Long> {
        return RtmqIM.GetRoomList().check().roomids
    }

    /**
     * 获取房间成员列表。
     * @param roomId 房间ID
     * @return 返回成员列表
     */
    suspend fun getRoomMember(roomId: Long): List<Member>? {
        return withContext(Dispatchers.IO) {
            getRoomMemberBlocking(roomId)
        }
    }

    /**
     * The nullable members list is returned as it is, so callers must handle null as well as an
     * empty list.
     */
    fun getRoomMemberBlocking(roomId: Long): List<Member>? {
        return RtmqIM.GetRoomMember(roomId).check().members
    }

    /**
     * 获取房间成员列表（分段式）。
     * @param roomId
     * @param seq  分段拉取所用的seq
     * @param size 每页的大小
     * @param order 排序方式
     */
    suspend fun getRoomMemberBySeq(roomId: Long, seq: Long, size: Int, order: Boolean = false): List<Member>? {
        // order defaults to false here, while the Blocking variant requires it explicitly.
        return withContext(Dispatchers.IO) {
            getRoomMemberBySeqBlocking(roomId, seq, size, order)
        }
    }

    fun getRoomMemberBySeqBlocking(roomId: Long, seq: Long, size: Int, order: Boolean): List<Member>? {
        // seq, size and order reach the native call unchanged, with no range checks here.
        return RtmqIM.GetRoomMemberBySeq(roomId, seq, size, order).check().members
    }

    /**
     * 获取房间总人数。
     * @param roomId
     * @return 获取房间总人数
     */
    suspend fun getRoomMemberSize(roomId: Long): Int {
        return withContext(Dispatchers.IO) {
            getRoomMemberSizeBlocking(roomId)
        }
    }

    fun getRoomMemberSizeBlocking(roomId: Long): Int {
        return RtmqIM.GetRoomMemberSize(roomId).check().memberSize
    }

    /**
     * 加入房间。
     *
     * @param roomId  房间id
     * @param password 密码
     * @param ext 扩展字段
     * @return [MuteStatus]
     */
    suspend fun join(roomId: Long, password: String? = null, ext: String? = null): MuteStatus? {
        return withContext(Dispatchers.IO) {
            joinBlocking(roomId, password, ext)
        }
    }

    fun joinBlocking(roomId: Long, password: String?, ext: String?): MuteStatus? {
        // A null password or ext is forwarded to JoinRoom as null, and the returned MuteStatus
        // comes from toMuteStatus and may itself be null.
        return RtmqIM.JoinRoom(roomId, password, ext).check().toMuteStatus
    }

    /**
     * 退出房间。
     * @param roomId 房间ID
     */
    suspend fun quit(roomId: Long) {
        withContext(Dispatchers.IO) {
            quitBlocking(roomId)
        }
    }

    fun quitBlocking(roomId: Long) {
        RtmqIM.QuitRoom(roomId).check()
    }

    /**
     * 设置房间成员最大数量。
     * @param roomId
     * @param maxSize 成员数量
     */
    suspend fun setRoomMemberMaxSize(roomId: Long, maxSize: Int) {
        withContext(Dispatchers.IO) {
            setRoomMemberMaxSizeBlocking(roomId, maxSize)
        }
    }

    fun setRoomMemberMaxSizeBlocking(roomId: Long, maxSize: Int) {
        // maxSize is forwarded without validation, so zero or negative values reach the native
        // layer.
        RtmqIM.SetRoomMemberMaxSize(roomId, maxSize).check()
    }

    /**
     * 设置房间名
     * @param roomId
     * @param name 房间名
     */
    suspend fun setRoomName(roomId: Long, name: String) {
        withContext(Dispatchers.IO) {
            setRoomNameBlocking(roomId, name)
        }
    }

    fun setRoomNameBlocking(roomId: Long, name: String) {
        RtmqIM.SetRoomName(roomId, name).check()
    }

    /**
     * 设置房间密码。
     * @param roomId
     * @param password 密码
     */
    suspend fun setRoomPassword(roomId: Long, password: String) {
        withContext(Dispatchers.IO) {
            setRoomPasswordBlocking(roomId, password)
        }
    }

    fun setRoomPasswordBlocking(roomId: Long, password: String) {
        RtmqIM.SetRoomPassword(roomId, password).check()
    }
}
