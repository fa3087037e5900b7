/*
 * Handles SDP signaling for the connection of one uid. Command 1 sets an incoming offer as the
 * remote description, then creates an answer and sends it back. Command 101 only applies an
 * incoming answer. The connection is looked up afresh on each call, so nothing happens if none
 * exists. Set and create failures are only logged.
 */
package com.renvivex.obvara.server.module.webcast.handler

import com.google.gson.Gson
import com.renvivex.obvara.protocol.webrtc.Sdp
import com.renvivex.obvara.server.module.base.component.action.ActionException
import action.EventBus
import log.Logger
import app.messaging.MessageSender
import app.messaging.WebcastConnManager
import org.webrtc.SessionDescription
import app.config.PeerConnectionClient

class WebcastMessageHandler(private val mUid: String, private val mMessageSender: MessageSender) : MessageProcessor {
    companion object {
        private const val TAG = "WebcastMessageHandler"
    }

    private val mGson = Gson()


    private fun onHandleOffer(messageStr: String) {
        // The remote offer is set before an answer is requested, because the answer is built
        // against that offer.
        setRemoteSdp(SessionDescription.Type.OFFER, messageStr)

        WebcastConnManager.getInstance().getConnection(mUid)?.createAnswer(object : PeerConnectionClient.CreateSdpCallback {
            override fun onCreateFailure(error: String?) {
                Logger.i(TAG, "Renegotiation createAnswer failure: $error")
            }

            override fun onCreateSuccess(sdp: SessionDescription?) {
                Logger.i(TAG, "Renegotiation createAnswer success")
                val description = sdp?.description
                if (description != null) {
                    mMessageSender.sendSdpAnswer(mUid, description)
                    // Posted only after a non-null answer has been handed to the sender. A failed
                    // or empty answer posts nothing.
                    EventBus.getInstance().post(ActionException("WebcastLogic.action_screen_success_answer", mUid))
                }
            }
        })
    }

    /**
     * Only sets the remote description. Unlike an offer, no reply is sent and no event is posted.
     */
    private fun onHandleAnswer(messageStr: String) {
        setRemoteSdp(SessionDescription.Type.ANSWER, messageStr)
    }

    private fun setRemoteSdp(type: SessionDescription.Type, sdpJson: String) {
        // The SDP type comes from the command id, not from the JSON. Only the sdp text field of
        // the parsed object is used.
        val sdp: Sdp = mGson.fromJson(sdpJson, Sdp::class.java)
        WebcastConnManager.getInstance().getConnection(mUid)?.applySessionDescription(object : PeerConnectionClient.SetSdpCallback {
            override fun onSetFailure(error: String?) {
                Logger.i(TAG, "Renegotiation setRemoteSessionDescription failure: $error")
            }

            override fun onSetSuccess() {
                Logger.i(TAG, "Renegotiation setRemoteSessionDescription success")
            }
        }, SessionDescription(type, sdp.sdp))
    }

    override fun handleMessage(commandId: Int, messageStr: String) {
        when (commandId) {
            1 -> onHandleOffer(messageStr)
            101 -> onHandleAnswer(messageStr)
            else -> {
                Logger.i(TAG, "Unsupported commandId: $commandId")
            }
        }
    }

}
