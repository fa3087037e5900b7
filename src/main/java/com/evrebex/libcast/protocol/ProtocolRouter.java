/*
 * Process-wide registry that picks the protocol handler for an incoming cast message. Handlers for
 * the fixed platform namespaces are created on first use and cached by namespace, so every message
 * in a namespace shares one handler instance. Messages in any other namespace go to the app
 * launched under their destination id. That app is looked up in AppBootstrap on every call and is
 * not cached. Lookup is synchronized on the router, so two threads cannot create two handlers for
 * the same namespace.
 */
package com.evrebex.libcast.protocol;

import com.evrebex.libcast.CastApp;
import com.evrebex.libcast.data.proto.CastChannel;
import com.evrebex.libcast.protocol.apps.AppBootstrap;

import app.handlers.AuthHandler;
import app.handlers.ConnectHandler;
import app.handlers.DiscoveryHandler;
import app.handlers.PingHandler;
import app.handlers.ReceiverHandler;
import app.handlers.SetupHandler;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Protocol Router
 */
public class ProtocolRouter {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed router.
     */
    private static volatile ProtocolRouter instance;

    /**
     * Raw map from namespace string to ProtocolHandler; entries are only added, never removed, so
     * a cached handler lives as long as the router.
     */
    private Map handlersByNamespace;

    /**
     * Create an instance
     */
    private ProtocolRouter() {
        this.handlersByNamespace = new HashMap<>();
        addHandlerByDefault();
    }

    /**
     * get instance of ProtocolRouter
     *
     * @return ProtocolRouter
     */
    public static ProtocolRouter getInstance() {
        if (instance == null) {
            synchronized (ProtocolRouter.class) {
                if (instance == null) {
                    instance = new ProtocolRouter();
                }
            }
        }
        return instance;
    }

    /**
     * add protocol handler by default
     */
    private void addHandlerByDefault() {
        // The heartbeat handler is in the cache from the start, so the first ping does not go
        // through the creation path.
        this.handlersByNamespace.put("urn:x-cast:com.google.cast.tp.heartbeat", new PingHandler());
    }

    /**
     * Get protocol handler by  message
     *
     * @param message CastMessage
     * @return Proper protocol handler when getHandlerByNamespace could find it, otherwise null
     */
    public ProtocolHandler getHandler(CastChannel.CastMessage message) {
        String namespace = message.getNamespace();
        String destinationId = message.getDestinationId();
        // Heartbeats are never logged here, and other namespaces only when CastApp.isDebug() is
        // true.
        if (!namespace.equals("urn:x-cast:com.google.cast.tp.heartbeat") && CastApp.isDebug()) {
            Logger.info("getProtocolHandler namespace: " + namespace + " destinationId: " + destinationId);
        }
        return getHandlerByNamespace(namespace, destinationId);
    }

    /**
     * get protocol handler by sourceId/destination
     *
     * @param namespace     namespace
     * @param destinationId destination id
     * @return Proper protocol handler when could find it, otherwise null
     */
    public synchronized ProtocolHandler getHandlerByNamespace(String namespace, String destinationId) {
        // Known namespaces are checked before the destination, so a message on, for example, the
        // receiver namespace goes to ReceiverHandler even when its destination is a launched app.
        ProtocolHandler handler = (ProtocolHandler) this.handlersByNamespace.get(namespace);
        if (handler != null) {
            if (!namespace.equals("urn:x-cast:com.google.cast.tp.heartbeat") && CastApp.isDebug()) {
                Logger.info("getProtocolHandlerByNamespace has cached handler");
            }
            return handler;
        } else {
            Logger.info("getProtocolHandlerByNamespace do not have cached handler create: " + namespace);
            if ("urn:x-cast:com.google.cast.tp.deviceauth".equals(namespace)) {
                handler = new AuthHandler();
            } else if ("urn:x-cast:com.google.cast.tp.heartbeat".equals(namespace)) {
                handler = new PingHandler();
            } else if ("urn:x-cast:com.google.cast.tp.connection".equals(namespace)) {
                handler = new ConnectHandler();
            } else if ("urn:x-cast:com.google.cast.receiver".equals(namespace)) {
                handler = new ReceiverHandler();
            } else if ("urn:x-cast:com.google.cast.receiver.discovery".equals(namespace)) {
                handler = new DiscoveryHandler();
            } else if ("urn:x-cast:com.google.cast.setup".equals(namespace)) {
                handler = new SetupHandler();
            } else if (AppBootstrap.getInstance().hasDestination(destinationId)) {
                return AppBootstrap.getInstance().getLaunchedApp(destinationId);
            }
            // Unknown namespaces with no matching app return null and are not cached, so the same
            // namespace is tried again on the next message.
            if (handler != null) {
                this.handlersByNamespace.put(namespace, handler);
            }
            return handler;
        }
    }
}
