/*
 * Receives each datagram's text with its channel, the receiving interface IP and the sender's
 * address.
 */
package ssdp;

import io.netty.channel.Channel;

interface DatagramListener {

  void onDatagram(Channel channel, String localIp, String payload, String ip, int port);

}
