/*
 * Turns a Netty reader-idle event into a disconnect notice. Every user event is first passed on up
 * the pipeline; then, only for an IdleStateEvent in the READER_IDLE state, it logs and calls the
 * listener's onDisconnected if a listener was given. Writer-idle and all-idle events cause nothing
 * here.
 */
package app.rtsp;

import listener.RtspListener;

import log.Logger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

class HeartbeatHandler extends ChannelInboundHandlerAdapter {
    private final RtspListener listener;

    public HeartbeatHandler(RtspListener listener) {
        this.listener = listener;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent event = (IdleStateEvent) evt;
            IdleState state = event.state();
            if (state.equals(IdleState.READER_IDLE)) {
                Logger.debug("RtspHeartbeatHandler", "Read idle with seconds:" + (70));
                if (null != listener) {
                    listener.onDisconnected();
                }
            }
        }
    }
}
