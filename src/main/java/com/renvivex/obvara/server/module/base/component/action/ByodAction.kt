/*
 * Carries a Byod action through the logic layer. It is a BaseAction subclass that adds a channel
 * IP, control request extra info, audio and video encoder callbacks and a caller tag. The
 * companion object holds the action names, each prefixed with LOGIC_KEY. getActionFromType maps
 * numeric control request types onto those names. toString yields only the action name.
 */
package com.renvivex.obvara.server.module.base.component.action

import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.byod.ControlRequest
import encoding.EncodeObserver
import com.renvivex.libscreencamera.base.EncoderCallback

/**
 * The added fields are mutable vars, so a holder can fill them in after construction. Here
 * identifier defaults to an empty string, not null.
 */
class ByodAction(
    action: String,
    identifier: String? = "",
    message: Message? = null,
    var channelIp: String = "",
    var extraInfo: ControlRequest.ExtraInfo? = null,
    var audioEncoderCallback: EncoderCallback? = null,
    var videoEncoderCallback: EncodeObserver? = null,
    var caller: String? = null,
) : BaseAction(action, identifier, message) {
    companion object {
        const val LOGIC_KEY: String = "ByodLogic."
        const val ACTION_PREPARE_REQUEST_RESULT: String = LOGIC_KEY + "action_prepare_request_result"

        const val ACTION_COMMAND: String = LOGIC_KEY + "action_command"
        const val ACTION_CAMERA_CAPTURE_RESULT: String = LOGIC_KEY + "action_camera_capture_result"
        const val ACTION_MIC_CAPTURE_RESULT: String = LOGIC_KEY + "action_mic_capture_result"
        const val ACTION_CAMERA_BOOT_COMPLETE: String = LOGIC_KEY + "action_camera_boot_complete"
        const val ACTION_MIC_BOOT_COMPLETE: String = LOGIC_KEY + "action_mic_boot_complete"
        const val ACTION_DEVICE_LIST_REFRESH: String = LOGIC_KEY + "action_device_list_refresh"
        /**
         * The string value ends in action_camera_disconnect, not device_disconnect, so any code
         * comparing raw strings must use that value.
         */
        const val ACTION_DEVICE_DISCONNECT: String = LOGIC_KEY + "action_camera_disconnect"
        const val ACTION_CAMERA_STATUS_CHANGE: String = LOGIC_KEY + "action_camera_status_change"
        const val ACTION_SWITCH_CAMERA = LOGIC_KEY + "action_switch_camera"
        const val ACTION_SWITCH_MIC = LOGIC_KEY + "action_switch_mic"
        const val ACTION_START_RECORD = LOGIC_KEY + "action_start_record"
        const val ACTION_END_RECORD = LOGIC_KEY + "action_end_record"
        const val ACTION_REQUEST_KEY_FRAME = LOGIC_KEY + "action_request_key_frame"
        const val ACTION_CHANGE_RESOLUTION = LOGIC_KEY + "action_change_resolution"
        const val ACTION_CHANGE_FRAME_RATE = LOGIC_KEY + "action_change_frame_rate"
        const val ACTION_PAUSE_RECORD = LOGIC_KEY + "action_pause_record"
        const val ACTION_RESUME_RECORD = LOGIC_KEY + "action_resume_record"
        const val ACTION_STOP_BYOD = LOGIC_KEY + "action_stop_byod"
        const val ACTION_PAUSE_AUDIO = LOGIC_KEY + "action_pause_audio"
        const val ACTION_RESUME_AUDIO = LOGIC_KEY + "action_resume_audio"
        const val ACTION_NOTIFY_SERVICE_IN_USE = LOGIC_KEY + "action_notify_service_in_use"

        // Maps a control request type to its action name
        fun getActionFromType(type: Int): String {
            // Types 1 to 8 map in order. For example, 4 returns ACTION_CHANGE_RESOLUTION. Switch,
            // frame rate, stop and notify actions have no type code, so they are reachable only by
            // name.
            return when (type) {
                1 -> ACTION_START_RECORD
                2 -> ACTION_END_RECORD
                3 -> ACTION_REQUEST_KEY_FRAME
                4 -> ACTION_CHANGE_RESOLUTION
                5 -> ACTION_PAUSE_RECORD
                6 -> ACTION_RESUME_RECORD
                7 -> ACTION_PAUSE_AUDIO
                8 -> ACTION_RESUME_AUDIO
                else -> "Unknown Action"
            }
        }

        /**
         * Caller tags meant for the caller field. Unlike the action names, they carry no LOGIC_KEY
         * prefix.
         */
        const val CALLER_FOR_TALRETEC_SHARE = "caller_talretec_share"
        const val CALLER_FOR_MAXHUB_SHARE = "caller_wt03"
    }

    /**
     * Returns only the action name, so logs and string templates leave out every other field.
     */
    override fun toString(): String {
        return action
    }
}
