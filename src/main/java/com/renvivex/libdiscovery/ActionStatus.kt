package com.renvivex.libdiscovery

/** Where this panel stands with a discovered service in the screen-group list. */
enum class ActionStatus {
    WAIT_CONNECT,
    CONNECTING,
    CONNECTED,
    DISABLED
}
