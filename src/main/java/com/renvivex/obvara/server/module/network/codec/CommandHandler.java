/*
 * Routes decoded command-channel messages to application logic by command type and reports
 * connection lifecycle. channelActive hands the new channel to the command server. channelInactive
 * reports the loss together with whether no exception was caught, posts a disconnect event and
 * clears that flag. channelRead0 resolves the peer ip and passes each Message to dispatchCommand,
 * which usually asks the app to create the matching logic before posting a typed action to the
 * event bus. Reader-idle events become heartbeat timeout actions that carry the channel.
 */
package com.renvivex.obvara.server.module.network.codec;

import android.util.Log;

import com.renvivex.obvara.protocol.Message;
import app.AppContext;
import log.Logger;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.ByodAction;
import com.renvivex.obvara.server.module.base.component.action.ChannelAction;
import com.renvivex.obvara.server.module.base.component.action.CoordinateAction;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.component.action.CollectionAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.component.action.PayloadAction;
import com.renvivex.obvara.server.module.base.component.action.PositionAction;
import com.renvivex.obvara.server.module.base.component.action.RemoteControlAction;
import com.renvivex.obvara.server.module.base.component.action.RequestAction;
import com.renvivex.obvara.server.module.base.component.action.StatusAction;
import com.renvivex.obvara.server.module.base.component.action.WidelyFileShareAction;
import action.EventBus;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class CommandHandler extends SimpleChannelInboundHandler {

    private static final String TAG = "CommandHandler";

    /**
     * Maps a peer ip to a device name; most dispatch cases key their action by that name instead
     * of the raw ip.
     */
    private IDeviceManager mDeviceManager;

    /**
     * Set by exceptionCaught and read by channelInactive. The handler is not marked sharable, so
     * each pipeline needs its own instance and the flag describes one connection.
     */
    private boolean mExceptionOccurred;

    public CommandHandler() {
        mExceptionOccurred = false;
        mDeviceManager = AppContext.getDeviceManager();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        Channel channel = ctx.channel();
        String ip = SystemUtil.getRemoteAddress(channel);
        Logger.info(TAG, "client active ip:" + ip + "， channel id:" + channel.id());
        AppContext.getServerManager().getCommandServer().addChannel(channel);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        Channel channel = ctx.channel();
        String ip = SystemUtil.getRemoteAddress(channel);
        Logger.info(TAG, "client inactive ip:" + ip + "， channel id:" + channel.id());
        // The second argument is true unless exceptionCaught ran on this connection; for example,
        // a plain close passes true and a close after an exception passes false.
        AppContext.getServerManager().getCommandServer().onChannelInactive(channel, !mExceptionOccurred);
        EventBus.getInstance().post(new ChannelAction("HeartbeatLogic.action_client_disconnect", ip));
        // Reset after reporting so the value does not carry into a later activation of this
        // instance.
        mExceptionOccurred = false;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof Message) {
            Message message = (Message) msg;
            String ip = SystemUtil.getRemoteAddress(ctx.channel());
            // Messages of type 0, which are routed as heartbeats, are left out of the verbose log;
            // every type is still dispatched.
            if (message.getCommandType() != 0) {
                Logger.verbose(TAG, "receiver ip:" + ip + ", message:" + message.toString());
            }
            dispatchCommand(ip, message);
        }
    }

    /**
     * Each case posts an action named after its target logic. Types 0, 1 and 10 are keyed by ip
     * and the rest by device name. Types without a case, such as 2 or 12, fall to default and are
     * dropped.
     */
    private void dispatchCommand(String ip, Message msg) {
        switch (msg.getCommandType()) {
            case 0:
                EventBus.getInstance().post(new ChannelAction("HeartbeatLogic.action_heartbeat", ip, msg));
                break;
            case 1:
                EventBus.getInstance().post(new ConfigAction("ConnectLogic.action_command", ip, msg));
                break;
            case 3:
                // Command ids 101 and above go to control logic and lower ids go to controlled
                // logic; for example, id 101 reaches ControlLogic and id 100 reaches
                // ControlledLogic, which is posted through rxPost rather than post.
                if (msg.getCommandId() >= 101) {
                    AppContext.getApp().createControlLogicController(mDeviceManager.getDeviceName(ip));
                    EventBus.getInstance().post(new RemoteControlAction("ControlLogic.action_command", mDeviceManager.getDeviceName(ip), msg));
                } else {
                    AppContext.getApp().createControlledLogicController(mDeviceManager.getDeviceName(ip));
                    EventBus.getInstance().rxPost(new StatusAction("ControlledLogic.action_command", mDeviceManager.getDeviceName(ip), msg));
                }
                break;
            case 4:
                // This check is separate from the next if. With role 1 and id 101 the sync
                // response is posted, and because 101 is not 7 the mirroring path is then added
                // and the mirroring action is posted as well.
                if (AppContext.getApp().getScreenSyncRole() == 1 && msg.getCommandId() == 101) {
                    EventBus.getInstance().post(new CollectionAction("ScreenSyncLogic.action_receive_sync_response", ip, msg));
                }
                if (msg.getCommandId() == 7) {
                    EventBus.getInstance().post(new CollectionAction("ScreenSyncLogic.action_ready_to_sync_others", ip, msg));
                } else {
                    AppContext.getMirroringHelper().addMirroringPath(mDeviceManager.getDeviceName(ip));
                    EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_command", mDeviceManager.getDeviceName(ip), msg));
                }
                break;
            case 5:
                AppContext.getApp().createAirplayLogic(mDeviceManager.getDeviceName(ip));
                EventBus.getInstance().post(new ExtraDataAction("AirPlayLogic.action_command", mDeviceManager.getDeviceName(ip), msg));
                break;
            // Types 6 and 7 share one route.
            case 6:
            case 7:
                AppContext.getApp().createScreenShareHandler(mDeviceManager.getDeviceName(ip));
                EventBus.getInstance().post(new EncodeAction("ScreenLogic.action_command", mDeviceManager.getDeviceName(ip), msg));
                break;
            case 11:
                AppContext.getApp().createFileTransferLogic(mDeviceManager.getDeviceName(ip));
                EventBus.getInstance().post(new PositionAction("FileTransferLogic.action_command", mDeviceManager.getDeviceName(ip), msg));
                break;
            case 8:
                AppContext.getApp().createDalleTia(mDeviceManager.getDeviceName(ip));
                EventBus.getInstance().post(new RequestAction("DalleTia.action_command", mDeviceManager.getDeviceName(ip), msg));
                break;
            case 9:
                AppContext.getApp().createPhotoLogic(mDeviceManager.getDeviceName(ip));
                EventBus.getInstance().post(new CoordinateAction("PhotoLogic.action_command", mDeviceManager.getDeviceName(ip), msg));
                break;
            case 10:
                Logger.debug("WebRTCMirror","receive webrtc message===="+msg.toString());
                // Unlike the neighbouring cases, the WebRTC controller and its action are keyed by
                // the raw ip.
                AppContext.getApp().createWebRtcMirrorController(ip);
                EventBus.getInstance().post(new PayloadAction("ChromeLogic.action_command", ip, msg));
                break;
            case 20:
                //发送消息
                Logger.debug("ByodFun","CommandHandler receive WildlyFileShare message: " + msg);
                AppContext.getApp().getServerFileShareLogic();
                // Passes both the device name and the raw ip to the file-share action.
                EventBus.getInstance().post(new WidelyFileShareAction("WidelyFileShareLogic.action_command", mDeviceManager.getDeviceName(ip), msg,ip));
                break;
            case 18:
                //发送消息
                Logger.debug("ByodFun","CommandHandler receive BYOD message: " + msg);
                AppContext.getApp().getByodLogic();
                // Besides the name and ip, the BYOD action gets three nulls and a fixed caller
                // tag.
                EventBus.getInstance().post(new ByodAction("ByodLogic.action_command", mDeviceManager.getDeviceName(ip), msg,ip,null,null,null,"caller_talretec_share"));
                break;
            default:
                break;
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)  {
        // Logs the stack trace and sets the flag without calling super, so the exception is not
        // passed further down the pipeline.
        Logger.error(TAG, "catch exception\n" + Log.getStackTraceString(cause));
        mExceptionOccurred = true;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {

        if (evt instanceof IdleStateEvent) {
            IdleStateEvent idleStateEvent = (IdleStateEvent) evt;
            // Only reader idle is handled; writer-idle and all-idle events are consumed with no
            // action.
            if (idleStateEvent.state().equals(IdleState.READER_IDLE)) {
                Logger.info(TAG, "timeout channel id:" + ctx.channel().id());
                // The timeout action carries the channel itself rather than an ip.
                ChannelAction channelAction = new ChannelAction("HeartbeatLogic.action_time_out");
                channelAction.setChannel(ctx.channel());
                EventBus.getInstance().post(channelAction);
            }
        } else {
            // Events that are not idle events go on to the next handler.
            super.userEventTriggered(ctx, evt);
        }
    }
}
