/*
 * Keeps a heartbeat exchange with each command-server client, keyed by IP. A heartbeat action is
 * answered at once with a reply carrying the client's send time and the local receive time. It
 * then starts a 15-second repeating timer that sends unsolicited heartbeats until the next
 * incoming heartbeat replaces it or the client disconnects. Timeout actions drop the client's
 * channel unless its address or alias is in the AirPlay list, which the start, stop and remove
 * actions edit. Reply objects come from a small synchronized pool and go back to it when each
 * write completes.
 */
package com.renvivex.obvara.server.logic;

import android.os.SystemClock;

import androidx.core.util.Pools;

import app.AppContext;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.heartbeat.HeartBeatMessage;
import com.renvivex.obvara.server.module.base.component.action.ChannelAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import log.Logger;

public class HeartbeatLogic implements ObserverOwner {

    private static final String TAG = "HeartbeatLogic";
    private static final int HEARTBEAT_BUSSINESS_MAGIC_NUMBER = 0;
    private static final int HEARTBEAT_MESSAGE_ID = 0;
    private static final byte HEARTBEAT_MESSAGE_CHECK = 0;
    private static final byte HEARTBEAT_MESSAGE_RESERVED = 0;
    /**
     * Seconds; used as both the timer's initial delay and its period.
     */
    private static final int HEARTBEAT_INTERVAL = 15;
    /**
     * Caps how many idle HeartBeatMessage objects the pool keeps and sets the per-IP map's initial
     * capacity; more messages can be in flight at once, but the extra ones are not pooled.
     */
    private static final int POOL_SIZE = 4;
    private static final String ACTION_HEARTBEAT = "HeartbeatLogic.action_heartbeat";
    private static final String ACTION_TIME_OUT = "HeartbeatLogic.action_time_out";
    private static final String ACTION_START_AIRPLAY_ALIVE = "HeartbeatLogic.action_start_airplay_alive";
    private static final String ACTION_STOP_AIRPLAY_ALIVE = "HeartbeatLogic.action_stop_airplay_alive";
    private static final String ACTION_REMOVE_HEARTBEAT_ALIVE = "HeartbeatLogic.action_remove_heartbeat_alive";
    private static final String ACTION_CLIENT_DISCONNECT = "HeartbeatLogic.action_client_disconnect";

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 心跳超时时不移除这些 IP 的连接
     */
    private List<String> airPlayIps = new ArrayList<>();
    /**
     * Built once and shared; it is sent when the incoming message is not a HeartBeatMessage and
     * never goes through the pool.
     */
    private final Message heartbeatMessage = SystemUtil.buildMessageWithCommand(HEARTBEAT_BUSSINESS_MAGIC_NUMBER,
        HEARTBEAT_MESSAGE_CHECK, HEARTBEAT_MESSAGE_RESERVED);
    /**
     * Holds at most one timer per IP: startHeartbeat replaces the entry and onClientDisconnect
     * disposes it.
     */
    private ConcurrentHashMap<String, Disposable> ipDisposables = new ConcurrentHashMap<>(POOL_SIZE);
    /**
     * Synchronized, so acquire and release may be called from write-completion callbacks on other
     * threads.
     */
    private final Pools.SynchronizedPool<HeartBeatMessage> messagePool = new Pools.SynchronizedPool<>(POOL_SIZE);

    public HeartbeatLogic() {
        registerObserver();
    }

    /**
     * Duplicates are ignored, so a single stop or remove action fully clears an IP.
     */
    private void addAirPlayIp(String ip) {
        Logger.debug(TAG, "addAirPlayIp: " + ip);
        if (!airPlayIps.contains(ip)) {
            airPlayIps.add(ip);
        }
    }

    private ActionFilter createActionFilter(String actionType) {
        return new ActionFilter(actionType);
    }

    /**
     * Reuses a pooled message, or builds a new one when acquire returns null. The sent time is
     * copied from src, or set to 0 when src is null, and the received time is
     * SystemClock.uptimeMillis. Example: a client heartbeat with sent time 5000 yields a reply
     * with sent time 5000 and the server's current uptime.
     */
    private HeartBeatMessage obtainMessage(HeartBeatMessage src) {
        HeartBeatMessage msg = messagePool.acquire();
        if (msg == null) {
            msg = SystemUtil.buildMessageWithType(HeartBeatMessage.class, HEARTBEAT_MESSAGE_ID,
                HEARTBEAT_MESSAGE_CHECK, HEARTBEAT_MESSAGE_RESERVED);
        }
        msg.setSentTimeMs(src == null ? 0L : src.getSentTimeMs());
        msg.setReceivedTimeMs(SystemClock.uptimeMillis());
        return msg;
    }

    /**
     * Runs in the write future's listener and releases the message whether or not the write
     * succeeded; once the pool already holds four, release returns false and the message is left
     * for garbage collection.
     */
    private void recycleAfterSend(HeartBeatMessage message, ChannelFuture future) {
        messagePool.release(message);
    }

    private void recycleAfterReply(HeartBeatMessage message, ChannelFuture future) {
        messagePool.release(message);
    }

    /**
     * tick counts timer ticks from 0, so the first unanswered tick logs 0 after 15 s.
     */
    private void onHeartbeatNoReply(String ip, Long tick) {
        Logger.debug(TAG, ip + " 15s 内无心跳回复，现在回复一条  " + tick);
        // Passing null gives this unsolicited message a sent time of 0.
        HeartBeatMessage heartBeatMessage = obtainMessage(null);
        AppContext.getServerManager().getCommandServer().writeToClient(ip, heartBeatMessage,
            future -> recycleAfterReply(heartBeatMessage, future));
    }

    private void onHeartbeatAction(ChannelAction action) {
        startHeartbeat(action.getIdentifier(), action.getMessage());
    }

    private void onTimeOutAction(ChannelAction action) {
        handleTimeOut(action.getChannel());
    }

    private void onStopAirplayAlive(ChannelAction action) {
        removeAirPlayIp(action.getIdentifier());
    }

    private void onStartAirplayAlive(ChannelAction action) {
        addAirPlayIp(action.getIdentifier());
    }

    private void onRemoveHeartbeatAlive(ChannelAction action) {
        removeAirPlayIp(action.getIdentifier());
    }

    private void onClientDisconnectAction(ChannelAction action) {
        onClientDisconnect(action.getIdentifier());
    }

    private void onClientDisconnect(String ip) {
        Logger.debug(TAG, "onClientDisconnect-- ip: " + ip);
        Disposable ipDisposable = ipDisposables.get(ip);
        if (ipDisposable != null) {
            ipDisposable.dispose();
        }
    }

    /**
     * Both the raw remote address and the device alias are checked against airPlayIps, so an
     * AirPlay client listed under either form keeps its channel; otherwise the channel is removed
     * and the alias is taken off the list.
     */
    private void handleTimeOut(Channel channel) {
        String remoteAddress = SystemUtil.getRemoteAddress(channel);
        String ip = AppContext.getDeviceManager().getDeviceAlias(remoteAddress);
        if (!airPlayIps.contains(remoteAddress) && !airPlayIps.contains(ip)) {
            Logger.warn(TAG, "onHandleTimeOut: " + ip);
            AppContext.getServerManager().getCommandServer().removeChannel(channel);
            removeAirPlayIp(ip);
        }
    }

    /**
     * Disposing the old timer first keeps a single timer per IP. Example: heartbeats at 0 s and 20
     * s produce an unsolicited reply at 15 s, then at 35 s, 50 s and so on.
     */
    private void startHeartbeat(String ip, Message message) {
        Disposable oldDisposable = ipDisposables.get(ip);
        if (oldDisposable != null) {
            oldDisposable.dispose();
        }

        // A HeartBeatMessage gets a pooled echo with timing fields; any other message type gets
        // the shared fixed heartbeat.
        if (message instanceof HeartBeatMessage) {
            HeartBeatMessage heartBeatMessage = obtainMessage((HeartBeatMessage) message);
            AppContext.getServerManager().getCommandServer().writeToClient(ip, heartBeatMessage,
                future -> recycleAfterSend(heartBeatMessage, future));
        } else {
            AppContext.getServerManager().getCommandServer().sendToClient(ip,
                heartbeatMessage);
        }

        // Observable.interval emits on RxJava's computation scheduler by default, so
        // onHeartbeatNoReply runs off the caller's thread.
        Disposable disposable = Observable.interval(HEARTBEAT_INTERVAL, HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
            .doOnNext(tick -> onHeartbeatNoReply(ip, tick))
            .subscribe();
        ipDisposables.put(ip, disposable);
    }

    /**
     * Removing an IP that is absent has no effect; both the stop-AirPlay and remove-heartbeat
     * actions end here.
     */
    private void removeAirPlayIp(String ip) {
        if (airPlayIps.contains(ip)) {
            airPlayIps.remove(ip);
        }
    }

    /**
     * Six filtered ChannelAction subscriptions with no observeOn, so each handler runs on the
     * thread the bus delivers on.
     */
    public void registerObserver() {
        Disposable actionHeartBeat = EventBus.getInstance()
            .observeEvent(ChannelAction.class)
            .filter(createActionFilter(ACTION_HEARTBEAT))
            .subscribe(action -> onHeartbeatAction(action));
        disposables.add(actionHeartBeat);

        Disposable timeOutDisposable = EventBus.getInstance()
            .observeEvent(ChannelAction.class)
            .filter(createActionFilter(ACTION_TIME_OUT))
            .subscribe(action -> onTimeOutAction(action));
        disposables.add(timeOutDisposable);

        Disposable startAirplayAliveDisposable = EventBus.getInstance()
            .observeEvent(ChannelAction.class)
            .filter(createActionFilter(ACTION_START_AIRPLAY_ALIVE))
            .subscribe(action -> onStartAirplayAlive(action));
        disposables.add(startAirplayAliveDisposable);

        Disposable stopAirplayAliveDisposable = EventBus.getInstance()
            .observeEvent(ChannelAction.class)
            .filter(createActionFilter(ACTION_STOP_AIRPLAY_ALIVE))
            .subscribe(action -> onStopAirplayAlive(action));
        disposables.add(stopAirplayAliveDisposable);

        Disposable removeHeartbeatAliveDisposable = EventBus.getInstance()
            .observeEvent(ChannelAction.class)
            .filter(createActionFilter(ACTION_REMOVE_HEARTBEAT_ALIVE))
            .subscribe(action -> onRemoveHeartbeatAlive(action));
        disposables.add(removeHeartbeatAliveDisposable);

        Disposable clientDisconnectDisposable = EventBus.getInstance()
            .observeEvent(ChannelAction.class)
            .filter(createActionFilter(ACTION_CLIENT_DISCONNECT))
            .subscribe(action -> onClientDisconnectAction(action));
        disposables.add(clientDisconnectDisposable);
    }

    /**
     * Disposes the six bus subscriptions held in disposables.
     */
    @Override
    public void removeObserver() {
        disposables.clear();
    }
}
