/*
 * Turns three debug broadcasts into file-share events so the share logic can be driven without a
 * real peer. The receiver is registered with the filter from getIntentFilter, and onReceive maps
 * each matching action to a WidelyFileShareAction posted on the EventBus singleton. All three
 * events carry the same target string and identifier and an empty last argument. Only the payload
 * differs: an upload request describing one file, a control command whose value comes from the
 * intent, or a share response whose result comes from the intent.
 */
package com.renvivex.obvara.server.module.file.widely

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import com.renvivex.obvara.protocol.file.wildshare.FileShareCommand
import com.renvivex.obvara.protocol.file.wildshare.FileShareMessage
import com.renvivex.obvara.protocol.file.wildshare.FileShareResponse
import com.renvivex.obvara.server.module.base.component.action.WidelyFileShareAction

import action.EventBus

import log.Logger

class WidelyFileShareDebugReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "WidelyFileShareDebugReceiver"

        private const val DEBUG_ACTION_REQUEST_UPLOAD = "com.renvivex.obvara.server.module.file.widely.DEBUG_ACTION_REQUEST_UPLOAD"
        private const val DEBUG_ACTION_CONTROL_COMMAND = "com.renvivex.obvara.server.module.file.widely.DEBUG_ACTION_CONTROL_COMMAND"
        private const val DEBUG_ACTION_RESPONSE_SHARE = "com.renvivex.obvara.server.module.file.widely.DEBUG_ACTION_RESPONSE_SHARE"
    }

    /**
     * The receiver reacts only to the actions added here; registering it with a different filter
     * would deliver intents that onReceive only logs.
     */
    fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(DEBUG_ACTION_REQUEST_UPLOAD)
            addAction(DEBUG_ACTION_CONTROL_COMMAND)
            addAction(DEBUG_ACTION_RESPONSE_SHARE)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log(TAG, "onReceive: ${intent.action}")

        // There is no else branch, so any other action is only logged and nothing is posted.
        when (intent.action) {
            DEBUG_ACTION_REQUEST_UPLOAD -> {
                EventBus.getInstance().post(
                    WidelyFileShareAction(
                        "WidelyFileShareLogic.action_command",
                        "7F6B320A-4B83-52FB-AA37-3CCB98CD3307",
                        FileShareMessage().apply {
                            // The header values are fixed, and fileCount and totalSize are set to
                            // match the single FileInfo below, so totalSize equals its fileSize of
                            // 160375081 bytes.
                            commandType = 20.toByte()
                            commandId = 1.toByte()

                            // file count
                            fileCount = 1

                            // total-size
                            totalSize = 160375081L

                            // file list
                            fileInfoList = listOf(FileInfo(
                                fileName = "test2.zip",
                                fileSize = 160375081L,
                                mimeType = "application/zip",
                                md5sum = "a8781f8e3a7e1a6f721fce503fe06dca",
                                action = 2
                            ))
                        },
                        ""
                    )
                )
            }
            DEBUG_ACTION_CONTROL_COMMAND -> {
                // Reads the command value from the "command" int extra; an intent without it sends
                // 1, which is then written to the command field below.
                val commandType = intent.getIntExtra("command", 1)
                EventBus.getInstance().post(
                    WidelyFileShareAction(
                        "WidelyFileShareLogic.action_command",
                        "7F6B320A-4B83-52FB-AA37-3CCB98CD3307",
                        FileShareCommand().apply {
                            this.commandType = 20.toByte()
                            this.commandId = 2.toByte()
                            this.why = 11
                            this.command = commandType
                        },
                        ""
                    )
                )
            }
            DEBUG_ACTION_RESPONSE_SHARE -> {
                // The "result" extra becomes the response result; without it the response carries
                // 100.
                val result = intent.getIntExtra("result", 100)
                EventBus.getInstance().post(
                    WidelyFileShareAction(
                        "WidelyFileShareLogic.action_command",
                        "7F6B320A-4B83-52FB-AA37-3CCB98CD3307",
                        FileShareResponse().apply {
                            this.commandType = 20.toByte()
                            this.commandId = 4.toByte()
                            this.result = result
                        },
                        ""
                    )
                )
            }
        }
    }
}
