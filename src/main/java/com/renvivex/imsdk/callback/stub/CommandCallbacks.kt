/*
 * Fans out command events to registered observers, holding separate observer-to-callback maps for
 * room and single commands. Each received command goes unchanged to every callback in the matching
 * map, and adding or removing may happen on any thread.
 */
package com.renvivex.imsdk.callback.stub

import callback.CommandCallback
import com.renvivex.rtmq.im.jni.RoomCmdData
import com.renvivex.rtmq.im.jni.SingleCmdData
import im.callback.CommandListener
import java.util.concurrent.ConcurrentHashMap

/**
 * 该监听器监听所有指令回调
 */
class CommandCallbacks : CommandListener {
    /**
     * One entry per observer: registering an observer again replaces its earlier callback.
     */
    private val mSingleCommandCallbacks = ConcurrentHashMap<Any, CommandCallback?>()
    private val mRoomCommandCallbacks = ConcurrentHashMap<Any, CommandCallback?>()

    fun addRoomCommandCallback(observer: Any, callback: CommandCallback?) {
        // Passing null unregisters the observer, which keeps nulls out of the map, since
        // ConcurrentHashMap rejects null values.
        if (callback == null) mRoomCommandCallbacks.remove(observer) else mRoomCommandCallbacks[observer] = callback
    }

    fun addSingleCommandCallback(observer: Any, callback: CommandCallback?) {
        if (callback == null) mSingleCommandCallbacks.remove(observer) else mSingleCommandCallbacks[observer] = callback
    }

    override fun onReceiveRoomCommand(cmdData: RoomCmdData) {
        mRoomCommandCallbacks.values.forEach { it?.onCommand(cmdData) }
    }

    override fun onReceiveSingleCommand(cmdData: SingleCmdData) {
        mSingleCommandCallbacks.values.forEach { it?.onCommand(cmdData) }
    }

    fun removeRoomCommandCallback(observer: Any) {
        mRoomCommandCallbacks.remove(observer)
    }

    fun removeSingleCommandCallback(observer: Any) {
        mSingleCommandCallbacks.remove(observer)
    }
}
