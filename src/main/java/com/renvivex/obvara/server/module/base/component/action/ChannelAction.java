/*
 * Pairs an action with a Netty Channel, exposing all three base constructors so a channel can
 * travel with a name, identifier and Message.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

import io.netty.channel.Channel;

/**
 * Carries a Netty {@link Channel} reference with the action.
 */
public class ChannelAction extends BaseAction {

    /**
     * Null until setChannel runs; the reference is stored as given, so the action shares the live
     * channel.
     */
    private Channel channel;

    public ChannelAction(String action) {
        super(action);
    }

    public ChannelAction(String action, String name) {
        super(action, name);
    }

    public ChannelAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
