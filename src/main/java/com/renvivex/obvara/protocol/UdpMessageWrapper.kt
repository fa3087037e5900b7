/*
 * Pairs a Message with its sender's IP address and port number.
 */
package com.renvivex.obvara.protocol

data class UdpMessageWrapper(val message: Message,
                             val senderIp: String,
                             val senderPort: Int)
