package com.talretec.messagepushsdk.model

/**
 * One push message as the remote configuration holds it (JSON, read with Gson): its texts per
 * language, the actions of its two buttons, how often it is shown (-1 always, 0 never), whether
 * it can be dismissed, and which app versions and flavors it is meant for (empty: all).
 */
class PushMessage {
    var contents: List<Content>? = null
    var positive: Action? = null
    var negative: Action? = null
    var repeatCount: Int = -1
    var cancelable: Boolean = true
    var minVersion: String = ""
    var maxVersion: String = ""
    var flavors: List<String>? = null

    /** The texts in one language ("" is the default language, else "en" or "en_US" style). */
    class Content {
        var languageCode: String? = null
        var title: String? = null
        var message: String? = null
        var positive: String? = null
        var negative: String? = null

        override fun toString() = "Content(languageCode=$languageCode, title=$title)"
    }

    /** 1 opens a page of the app (payload: its tag), 2 the app store, 3 a website (payload: URL). */
    class Action {
        var actionType: Int = 0
        var actionPayload: String? = null
    }

    override fun toString() =
        "PushMessage(contents=$contents, repeatCount=$repeatCount, versions=$minVersion..$maxVersion, flavors=$flavors)"
}
