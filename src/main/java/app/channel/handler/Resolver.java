/*
 * Contract mapping a client id and a resource string to a dongle request resolve result.
 */
package app.channel.handler;

public interface Resolver {
    DongleRequestEvent.ResolveResult resolve(String clientId, String resource);
}
