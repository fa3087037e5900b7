/*
 * Registered through Crcp.setListener; reports session disconnects and changes in heartbeat-loss
 * duration.
 */
package com.evrebex.maxhub.crcp;

public interface ICrcpListener {
    void onDisconnected(String session, int reason, String detail);
    void onHeartBeatLostDurationChanged(String session, int maxLostDuration);
}
