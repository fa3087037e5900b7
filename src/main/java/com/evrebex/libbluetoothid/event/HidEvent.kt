/*
 * Defines integer codes for connection states and commands, plus the two event data classes that
 * carry them.
 */
package com.evrebex.libbluetoothid.event

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

class HidEvent {

    /**
     * IntDef with SOURCE retention only lets lint flag ints outside these values; nothing is
     * checked at runtime, and the annotation is absent from compiled classes.
     */
    @IntDef(
        ConnectState.STATE_CONNECTING,
        ConnectState.STATE_CONNECTED,
        ConnectState.STATE_DISCONNECT
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ConnectState {
        companion object {
            const val STATE_CONNECTING = 0x01
            const val STATE_CONNECTED = 0x02
            const val STATE_DISCONNECT = 0x03
        }
    }

    @IntDef(
        Command.COMMAND_ENABLE_BLUETOOTH,
        Command.COMMAND_START_SEARCH,
        Command.COMMAND_STOP_SEARCH,
        Command.COMMAND_BOUND,
        Command.COMMAND_FINISH
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Command {
        companion object {
            const val COMMAND_ENABLE_BLUETOOTH = 0x01
            const val COMMAND_START_SEARCH = 0x02
            const val COMMAND_STOP_SEARCH = 0x03
            const val COMMAND_BOUND = 0x04
            const val COMMAND_FINISH = 0x0a
        }
    }

    data class ConnectEvent(@ConnectState val state: Int)
    /**
     * obj is an untyped optional payload that defaults to null, so a receiver must check and cast
     * it.
     */
    data class CommandEvent(@Command val command: Int, val obj: Any? = null)
}
