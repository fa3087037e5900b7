/*
 * Callbacks fired when a channel is bound, with its local IP, or closed.
 */
package ssdp;

import io.netty.channel.Channel;

interface ConnectionListener {

  void onClose();

  void onBind(Channel channel, String ip);
}
