/*
 * Callback contract receiving a channel event together with the channel message that accompanies
 * it.
 */
package app.channel.handler;

public interface Listener {
    void dispatch(ChannelEvent event, ChannelMessage message);
}
