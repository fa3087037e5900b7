/*
 * Parcelable envelope that carries a namespace and a string payload, by default stamped with
 * elapsed-realtime nanoseconds and the SDK protocol version.
 */
package com.ixlatro.talretec.share.sdk.model

import android.os.Parcelable
import android.os.SystemClock
import com.ixlatro.talretec.share.sdk.VERSION
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiMessage(val namespace: String,
                      val payload: String,
                      val timestamp: Long = SystemClock.elapsedRealtimeNanos(),
                      val version: Int = VERSION
) : Parcelable
