/*
 * Pairs a cast message with the message channel it is tied to, so both travel together as one
 * immutable value.
 */
package com.evrebex.libcast.protocol.model;

import com.evrebex.libcast.data.proto.CastChannel;

import app.cast.transport.MessageChannel;

public class CastMessageWrapper {
    private MessageChannel mChannel;
    private CastChannel.CastMessage mMessage;

    public CastMessageWrapper(MessageChannel messageChannel, CastChannel.CastMessage castMessage) {
        this.mChannel = messageChannel;
        this.mMessage = castMessage;
    }

    public MessageChannel getChannel() {
        return this.mChannel;
    }

    public CastChannel.CastMessage getMessage() {
        return this.mMessage;
    }
}
