/*
 * Wraps the native RtmqIM command calls for room (group) and single (one-to-one) commands, and
 * manages listeners for incoming commands and single-command results. Every send overload ends in
 * one of the methods that take a RoomCmdReq or SingleCmdReq: String messages become UTF-8 bytes,
 * and uid and platform lists are copied into ArrayLists. Suspend variants run the blocking call on
 * Dispatchers.IO. Blocking variants throw IMException on a null or unsuccessful response, while
 * async variants log errors and return a null or sentinel value instead. Listeners are stored in
 * two holder objects keyed by an observer object, and each holder is handed back to IMObserver
 * after every change.
 */
package com.renvivex.imsdk.api

import androidx.lifecycle.LifecycleOwner
import com.renvivex.imsdk.callback.stub.CommandCallbacks
import com.renvivex.imsdk.callback.stub.CommandResultCallbacks
import com.renvivex.imsdk.common.exception.IMException
import com.renvivex.imsdk.common.extend.runOnDestroy
import com.renvivex.imsdk.service.IMObserver
import com.renvivex.rtmq.im.jni.RoomCmdReq
import com.renvivex.rtmq.im.jni.RoomCmdRsp
import com.renvivex.rtmq.im.jni.RtmqIM
import com.renvivex.rtmq.im.jni.SendIMSingleCommandAsyncRsp
import com.renvivex.rtmq.im.jni.SingleCmdReq
import com.renvivex.rtmq.im.jni.SingleCmdRsp
import callback.CommandCallback
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no state of its own beyond the two callback holders, so several instances each keep separate
 * listener sets but share the same IMObserver.
 */
class CommandApi {

    /**
     * Refers to the IMObserver object itself, so every CommandApi instance pushes its holders into
     * the same observer, and the last one set is the one it has.
     */
    private val mIMObserver = IMObserver

    /**
     * Holds both room and single command listeners, so room and single add/remove methods all
     * re-register this one object.
     */
    private val mCommandCallback = CommandCallbacks()

    /**
     * Holds only single-command result listeners, kept apart from the incoming-command holder
     * above.
     */
    private val mCommandResultCallback = CommandResultCallbacks()

    /**
     * 发送群聊命令.
     */
    suspend fun sendRoomCommand(roomid: Long, msg: String): RoomCmdRsp? =
        sendRoomCommand(roomid, msg.toByteArray())

    /**
     * 发送群聊命令(阻塞).
     */
    fun sendRoomCommandBlocking(roomid: Long, msg: String): RoomCmdRsp? =
        sendRoomCommandBlocking(RoomCmdReq(roomid, msg.toByteArray()))

    /**
     * 发送单聊命令.
     */
    suspend fun sendSingleCommand(
        toAppid: String,
        toUid: List<String>,
        toPlatform: List<Int>,
        msg: String
    ): SingleCmdRsp? =
        sendSingleCommand(toAppid, toUid, toPlatform, msg.toByteArray())

    /**
     * 发送单聊命令（非阻塞）.
     */
    fun sendSingleCommandAsync(
        toAppid: String,
        toUid: List<String>,
        toPlatform: List<Int>,
        msg: ByteArray
    ): Long =
        sendSingleCommandAsync(SingleCmdReq(toAppid, arrayListOf(*toUid.toTypedArray()), arrayListOf(*toPlatform.toTypedArray()), msg))

    /**
     * 发送单聊命令（非阻塞）.
     */
    fun sendSingleCommandAsyncForResponse(
        toAppid: String,
        toUid: List<String>,
        toPlatform: List<Int>,
        msg: ByteArray
    ): SendIMSingleCommandAsyncRsp? =
        sendSingleCommandAsyncForResponse(SingleCmdReq(toAppid, arrayListOf(*toUid.toTypedArray()), arrayListOf(*toPlatform.toTypedArray()), msg))

    /**
     * 发送单聊命令（阻塞）.
     */
    fun sendSingleCommandBlocking(
        toAppid: String,
        toUid: List<String>,
        toPlatform: List<Int>,
        msg: String
    ): SingleCmdRsp? =
        sendSingleCommandBlocking(toAppid, toUid, toPlatform, msg.toByteArray())

    /**
     * 发送群聊命令.
     */
    suspend fun sendRoomCommand(roomid: Long, msg: ByteArray): RoomCmdRsp? =
        sendRoomCommand(RoomCmdReq(roomid, msg))

    /**
     * 发送群聊命令(阻塞).
     */
    fun sendRoomCommandBlocking(roomid: Long, msg: ByteArray): RoomCmdRsp? =
        sendRoomCommandBlocking(RoomCmdReq(roomid, msg))

    /**
     * 发送单聊命令.
     */
    suspend fun sendSingleCommand(
        toAppid: String,
        toUid: List<String>,
        toPlatform: List<Int>,
        msg: ByteArray
    ): SingleCmdRsp? =
        sendSingleCommand(SingleCmdReq(toAppid, arrayListOf(*toUid.toTypedArray()), arrayListOf(*toPlatform.toTypedArray()), msg))

    /**
     * 发送单聊命令（阻塞）.
     */
    fun sendSingleCommandBlocking(
        toAppid: String,
        toUid: List<String>,
        toPlatform: List<Int>,
        msg: ByteArray
    ): SingleCmdRsp? =
        sendSingleCommandBlocking(SingleCmdReq(toAppid, arrayListOf(*toUid.toTypedArray()), arrayListOf(*toPlatform.toTypedArray()), msg))

    /**
     * 发送群聊命令.
     */
    suspend fun sendRoomCommand(params: RoomCmdReq): RoomCmdRsp? =
        withContext(Dispatchers.IO) { sendRoomCommandBlocking(params) }

    /**
     * 发送群聊命令(阻塞).
     */
    fun sendRoomCommandBlocking(params: RoomCmdReq): RoomCmdRsp {
        // Runs on the calling thread until the native call returns, which is why the suspend
        // overload moves it to Dispatchers.IO.
        val rsp = RtmqIM.SendIMRoomCommand(params, 0)
        Logger.log("[IM][room-cmd][s] $params [result] $rsp")
        // Null and unsuccessful responses both become an IMException, so the suspend
        // sendRoomCommand never actually returns null; it throws through withContext instead.
        if (rsp == null || !rsp.isSuccessful) {
            throw IMException(rsp)
        }
        return rsp
    }

    /**
     * 发送单聊命令（非阻塞）.
     */
    fun sendSingleCommandAsync(
        toAppid: String,
        toUid: List<String>,
        toPlatform: List<Int>,
        msg: String
    ): Long =
        sendSingleCommandAsync(toAppid, toUid, toPlatform, msg.toByteArray())

    /**
     * 发送单聊命令（非阻塞）.
     */
     fun sendSingleCommandAsyncForResponse(params: SingleCmdReq): SendIMSingleCommandAsyncRsp?{
        // Unlike the blocking path, isSuccessful is not checked here, so a failed response is
        // returned as is; only a thrown error turns into null.
        return try {
            val rsp = RtmqIM.SendIMSingleCommandAsync(params, 0)
            Logger.log("[IM][single-cmd][s][async] $params [result] $rsp")
            rsp
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
    }

    /**
     * 发送单聊命令.
     */
    suspend fun sendSingleCommand(params: SingleCmdReq): SingleCmdRsp? =
        withContext(Dispatchers.IO) { sendSingleCommandBlocking(params) }

    /**
     * 发送单聊命令（非阻塞）.
     */
    fun sendSingleCommandAsync(params: SingleCmdReq): Long {
        // Shares the native call with sendSingleCommandAsyncForResponse but keeps only the
        // sequence number from the response.
        return try {
            val rsp = RtmqIM.SendIMSingleCommandAsync(params, 0)
            Logger.log("[IM][single-cmd][s][async] $params [result] $rsp")
            // -99 stands for both a null response and a thrown error, so a caller gets -99 in
            // either case and cannot tell them apart.
            rsp?.sequenceNumber ?: -99L
        } catch (e: Throwable) {
            Logger.e(e)
            -99L
        }
    }

    /**
     * 发送单聊命令（阻塞）.
     */
    fun sendSingleCommandBlocking(params: SingleCmdReq): SingleCmdRsp {
        // Same null/unsuccessful-to-exception rule as sendRoomCommandBlocking, so
        // sendSingleCommand also either returns a response or throws.
        val rsp = RtmqIM.SendIMSingleCommand(params, 0)
        Logger.log("[IM][single-cmd][s] $params [result] $rsp")
        if (rsp == null || !rsp.isSuccessful) {
            throw IMException(rsp)
        }
        return rsp
    }

    /**
     * 注册单聊命令结果监听回调.
     */
    fun addCommandResultCallback(observer: Any, callback: CommandCallback) {
        mCommandResultCallback.addSingleCommandResultCallback(observer, callback)
        // The holder is passed again after every change, so IMObserver always has this instance's
        // current holder, even if another instance set its own in between.
        mIMObserver.setCommandResultCallback(mCommandResultCallback)
    }

    /**
     * 注册群聊命令监听回调.
     */
    fun addRoomCommandCallback(observer: Any, callback: CommandCallback) {
        mCommandCallback.addRoomCommandCallback(observer, callback)
        // Room and single command listeners share mCommandCallback, so this also re-sets any
        // single command listeners already added.
        mIMObserver.setCommandCallback(mCommandCallback)
    }

    /**
     * 注册单聊命令监听回调.
     */
    fun addSingleCommandCallback(observer: Any, callback: CommandCallback) {
        mCommandCallback.addSingleCommandCallback(observer, callback)
        mIMObserver.setCommandCallback(mCommandCallback)
    }

    /**
     * 注册单聊命令结果监听回调并监听生命周期.
     */
    fun observeCommandResult(lifecycleOwner: LifecycleOwner, callback: CommandCallback) {
        // The LifecycleOwner itself is the observer key, which is what lets the destroy hook below
        // remove it by that key alone.
        addCommandResultCallback(lifecycleOwner, callback)
        // Removal is keyed by the owner, not the callback, so it removes whatever result listener
        // is held under this owner at destroy time.
        lifecycleOwner.runOnDestroy { removeCommandResultCallback(lifecycleOwner) }
    }

    /**
     * 注册群聊命令监听回调并监听生命周期.
     */
    fun observeRoomCommand(lifecycleOwner: LifecycleOwner, callback: CommandCallback) {
        addRoomCommandCallback(lifecycleOwner, callback)
        // Removes only the room listener under this owner; a single command listener added with
        // the same owner stays until its own removal.
        lifecycleOwner.runOnDestroy { removeRoomCommandCallback(lifecycleOwner) }
    }

    /**
     * 注册单聊命令监听回调并监听生命周期.
     */
    fun observeSingleCommand(lifecycleOwner: LifecycleOwner, callback: CommandCallback) {
        addSingleCommandCallback(lifecycleOwner, callback)
        // Removes only the single command listener for this owner, leaving any room listener under
        // it in place.
        lifecycleOwner.runOnDestroy { removeSingleCommandCallback(lifecycleOwner) }
    }

    /**
     * 清除单聊命令结果监听.
     */
    fun removeCommandResultCallback(observer: Any) {
        mCommandResultCallback.removeSingleCommandResultCallback(observer)
        // Re-registers the holder even after removal, so IMObserver keeps it, now without this
        // observer's listener.
        mIMObserver.setCommandResultCallback(mCommandResultCallback)
    }

    /**
     * 清除群聊命令监听.
     */
    fun removeRoomCommandCallback(observer: Any) {
        mCommandCallback.removeRoomCommandCallback(observer)
        // Leaves single command listeners for the same observer in the holder.
        mIMObserver.setCommandCallback(mCommandCallback)
    }

    /**
     * 清除单聊命令监听.
     */
    fun removeSingleCommandCallback(observer: Any) {
        mCommandCallback.removeSingleCommandCallback(observer)
        // Leaves room command listeners for the same observer in the holder.
        mIMObserver.setCommandCallback(mCommandCallback)
    }
}
