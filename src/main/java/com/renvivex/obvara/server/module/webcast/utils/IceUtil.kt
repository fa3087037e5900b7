/*
 * Turns an ICE server response into WebRTC ICE server entries, and into the number of seconds
 * until the earliest of its services expires. Both methods accept a null response and read
 * data.services. The expiry scheduler uses getExpireTime to decide how long to wait before
 * refreshing.
 */
package com.renvivex.obvara.server.module.webcast.utils

import android.text.TextUtils
import com.renvivex.obvara.server.module.webcast.im.token.IceServer
import com.renvivex.obvara.server.module.webcast.im.token.IceServerResponse
import org.webrtc.PeerConnection
import java.util.LinkedList

object IceUtil {

    private const val TAG = "IceUtil"

    /**
     * 获取ice过期时间，单位为s
     * @param iceResp ICE服务器返回的数据
     */
    @JvmStatic
    fun getExpireTime(iceResp: IceServerResponse?): Long {
        // Keeps the smallest positive expireAt and skips zero or negative values. A null response,
        // data or services list returns 0 straight away.
        val iceExpireAt = iceResp?.data?.services?.fold(Long.MAX_VALUE) { acc, server ->
            val next = server.expireAt
            if (next > 0L && next < acc) next else acc
        } ?: return 0L
        // expireAt is compared with currentTimeMillis, so it is epoch milliseconds. For example,
        // now 1,000,000 with a smallest expireAt of 1,300,000 gives 300,000 / 1000 = 300 s,
        // truncated. A time already passed gives zero or less.
        val expireTime = (iceExpireAt - System.currentTimeMillis()) / 1000
        return expireTime
    }

    /**
     * 获取ICE服务器列表
     * @param iceServerResponse ICE服务器返回的数据
     */
    @JvmStatic
    fun getIceServer(
        iceServerResponse: IceServerResponse?
    ): LinkedList<PeerConnection.IceServer>? {
        var iceServerList: LinkedList<PeerConnection.IceServer>? = null
        if (iceServerResponse?.data?.services != null) {
            iceServerList = LinkedList()
            for (service in iceServerResponse.data.services) {
                val serverType = service.serverType
                // serverType 1 selects TURN, and every other value is treated as STUN.
                val protocol = if (serverType == 1) {
                    "turn:"
                } else {
                    "stun:"
                }
                // A blank port leaves the URL as protocol plus host, such as stun:host; otherwise
                // it reads protocol:host:port.
                val port = if (TextUtils.isEmpty(service.port)) {
                    ""
                } else {
                    ":" + service.port
                }

                val iceServerBuilder =
                    PeerConnection.IceServer.builder(
                        protocol + service.host + port
                    )

                // Credentials are set only when both username and password are non-empty, so a
                // lone one is dropped.
                if (!TextUtils.isEmpty(service.username) &&
                    !TextUtils.isEmpty(service.password)
                ) {
                    iceServerBuilder.apply {
                        setUsername(service.username)
                        setPassword(service.password)
                    }
                }
                iceServerList.add(
                    iceServerBuilder.createIceServer()
                )
            }
        }
        // Null when the response has no services list, and empty when that list is empty.
        return iceServerList
    }
}
