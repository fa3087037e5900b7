package com.evrebex.maxhub.crcp.audit.client;

/**
 * Audit events of {@link SessionAuditClient}; handed to the native client as it is.
 */
public interface IAuditClientListener {
}
