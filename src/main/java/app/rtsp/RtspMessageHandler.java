/*
 * Base for the chain of step handlers that share one RtspState: each either decodes a message when
 * its accepts test holds or forwards it unchanged to the next handler.
 */
package app.rtsp;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

abstract class RtspMessageHandler extends SimpleChannelInboundHandler {
    RtspState state;

    RtspMessageHandler(RtspState state) {
        this.state = state;
    }

    abstract boolean accepts();

    // Handle the message at this step, otherwise pass it to the next handler
    protected void process(ChannelHandlerContext ctx, String msg) {
        if (accepts()) {
            decode(ctx, msg);
        } else {
            ctx.fireChannelRead(msg);
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        // Messages must already be Strings; any other type fails this cast.
        process(ctx, (String) msg);
    }

    protected abstract void decode(ChannelHandlerContext ctx, String msg);
}
