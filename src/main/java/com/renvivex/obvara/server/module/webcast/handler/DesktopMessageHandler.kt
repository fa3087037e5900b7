/*
 * Routes desktop-mirroring commands for one uid to the event bus. Each command parses its JSON
 * with Gson into a different protocol type. Request (1) and stop (3) are posted under the same
 * action name, while start (2) uses its own. Only a request also registers the uid with the
 * mirroring helper. Unknown ids are just logged.
 */
package com.renvivex.obvara.server.module.webcast.handler

import app.AppContext
import com.google.gson.Gson
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.WindowSize
import com.renvivex.obvara.protocol.remotedesktop.CastStartRequest
import com.renvivex.obvara.server.module.base.component.action.InfoAction
import action.EventBus
import log.Logger

class DesktopMessageHandler(val mUid: String) : MessageProcessor {

    private val mGson = Gson()

    companion object {
        private const val TAG = "DesktopMessageHandler"
    }

    private fun handleMirroringRequest(messageStr: String) {

        val windowSize = mGson.fromJson(messageStr, WindowSize::class.java)
        Logger.i(TAG, "handleMirroringRequest: $windowSize")
        // The uid is registered before the event is posted, so the registration already exists
        // when the event goes out.
        AppContext.getMirroringHelper().addMirroringPath(mUid)
        EventBus.getInstance().post(InfoAction("DesktopMirroringLogic.action_command", mUid, windowSize))
    }

    private fun handleMirroringStart(messageStr: String) {

        val cstStartRequest = mGson.fromJson(messageStr, CastStartRequest::class.java)
        Logger.i(TAG, "handleMirroringStart: $cstStartRequest")
        EventBus.getInstance().post(InfoAction("DesktopMirroringLogic.action_handle_command", mUid, cstStartRequest))
    }

    private fun handleMirroringStop(messageStr: String) {
        val message = mGson.fromJson(messageStr, Message::class.java)
        Logger.i(TAG, "handleMirroringStop: $message")
        // Shares the action name with a mirroring request. The two events differ only in payload
        // type: a Message here, a WindowSize there.
        EventBus.getInstance().post(InfoAction("DesktopMirroringLogic.action_command", mUid, message))
    }


    override fun handleMessage(commandId: Int, messageStr: String) {
        when (commandId) {
            1 -> handleMirroringRequest(messageStr)
            2 -> handleMirroringStart(messageStr)
            3 -> handleMirroringStop(messageStr)
            else -> Logger.i(TAG, "handleMessage: unknown commandId: $commandId")
        }
    }
}
