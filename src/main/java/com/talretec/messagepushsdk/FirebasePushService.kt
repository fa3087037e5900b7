/*
 * Reads a push-message JSON string from Firebase Remote Config and delivers it as a parsed message
 * list to a FetchCallback, along with whether new config values were activated. The init block
 * applies the fetch settings and XML defaults before any fetch, and it picks one of four config
 * keys from the server and debug flags. Each fetch reads that fixed key.
 */
package com.talretec.messagepushsdk

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class FirebasePushService(private val isServer: Boolean,
                          private val isDebug: Boolean): PushService {
    companion object {
        private const val TAG = "FirebasePushService"
        private const val FETCH_TIMEOUT = 30L
        private val FETCH_INTERVAL = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        private const val FETCH_INTERVAL_DEBUG = 0L

        private const val FETCH_KEY_CLIENT = "push_message_client"
        private const val FETCH_KEY_SERVER = "push_message_server"
        private const val FETCH_KEY_CLIENT_DEBUG = "push_message_client_debug"
        private const val FETCH_KEY_SERVER_DEBUG = "push_message_server_debug"
    }

    private val remoteConfig = Firebase.remoteConfig

    private val messageParser = MessageParser()

    private val key: String

    init {
        val configSettings = remoteConfigSettings {
            fetchTimeoutInSeconds = FETCH_TIMEOUT
            // Debug mode uses a zero minimum interval, so every fetch goes to the server;
            // otherwise fetches within the default interval reuse cached values.
            minimumFetchIntervalInSeconds = if (isDebug) FETCH_INTERVAL_DEBUG else FETCH_INTERVAL
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        key = getKey(isServer, isDebug)

    }

    /**
     * For example, isServer true and isDebug false selects "push_message_server".
     */
    private fun getKey(isServer: Boolean, isDebug: Boolean): String {
        if (isServer) {
            return if (isDebug) FETCH_KEY_SERVER_DEBUG else FETCH_KEY_SERVER
        } else {
            return if (isDebug) FETCH_KEY_CLIENT_DEBUG else FETCH_KEY_CLIENT
        }
    }

    override fun fetch(callback: FetchCallback) {
        Log.d(TAG, "fetch isServer: $isServer isDebug: $isDebug key: $key")
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                val isUpdate = if (task.isSuccessful) task.result else false
                // This still runs after a failed fetch and reads whatever is active, either the
                // defaults or the last activated values.
                val value = remoteConfig.getString(key)
                callback.onMessageFetch(messageParser.parseMessage(value), isUpdate)
                Log.d(TAG, "Fetch task isSuccessful: ${task.isSuccessful} \n value: $value")
            }
    }

}
