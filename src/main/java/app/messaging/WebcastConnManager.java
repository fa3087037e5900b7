/*
 * Keeps a process-wide map from uid to RtcPeer in a lazily created singleton, built by
 * double-checked locking on a volatile field. Removing an entry also destroys that peer.
 */
package app.messaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebcastConnManager {

    private static volatile WebcastConnManager instance;

    private Map<String, RtcPeer> connections = new HashMap<>();

    private WebcastConnManager() {
    }

    public static WebcastConnManager getInstance() {
        if (instance == null) {
            synchronized (WebcastConnManager.class) {
                if (instance == null) {
                    instance = new WebcastConnManager();
                }
            }
        }
        return instance;
    }

    public RtcPeer addConnection(String uid, RtcPeer peerConn) {
        log.Logger.i("WebcastConnManager", "addConnection: uid = " + uid + ", conn = " + peerConn);
        // Returns the peer previously stored under uid, or null; a replaced peer is not destroyed
        // here.
        return connections.put(uid, peerConn);
    }

    public RtcPeer getConnection(String uid) {
        return connections.get(uid);
    }

    public List getAllConnections() {
        // Returns a copy, so later changes to the map do not alter the returned list.
        return new ArrayList<>(connections.values());
    }

    public RtcPeer removeConnection(String uid) {
        RtcPeer conn = connections.remove(uid);
        if (conn != null) {
            // Destroys the peer only when one was registered; an unknown uid just logs and returns
            // null.
            conn.destroy();
        }
        log.Logger.i("WebcastConnManager", "removeConnection: uid = " + uid + ", conn = " + conn);
        return conn;
    }

}
