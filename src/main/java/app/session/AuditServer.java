/*
 * Extends SessionAuditServer and registers a listener that only logs unlock, lock and
 * denied-request events with the device id. It takes no other action on these events.
 */
package app.session;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.audit.server.IAuditServerListener;
import com.evrebex.maxhub.crcp.audit.server.SessionAuditServer;

import log.Logger;

public class AuditServer extends SessionAuditServer {

    public AuditServer(Crcp crcp) {
        super(crcp);
        // Field initializers run after super(crcp) and before this line, so the listener field is
        // already set here.
        setListener(listener);
    }

    private IAuditServerListener listener = new IAuditServerListener() {

        @Override
        public void onUnlocked(String deviceId) {
            Logger.debug("AuditServer", "Audit onUnlocked:" + deviceId);
        }

        @Override
        public void onRequestDenied(String deviceId) {
            Logger.debug("AuditServer", "onRequestDenied:" + deviceId);
        }

        @Override
        public void onLocked(String deviceId) {
            Logger.debug("AuditServer", "Audit onLocked:" + deviceId);
        }
    };
}
