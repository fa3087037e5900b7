package com.evrebex.maxhub.crcp.audit.server;

/**
 * Audit events of {@link SessionAuditServer}, each for one sender.
 */
public interface IAuditServerListener {
    void onLocked(String deviceId);

    void onUnlocked(String deviceId);

    void onRequestDenied(String deviceId);
}
