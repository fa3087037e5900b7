/*
 * Adds fusion negotiation to SimpleQueue, returning the granted mode.
 */
package reactive.subscription;

public interface FusableQueue extends SimpleQueue {

	int requestFusion(int requestedMode);
}
