/*
 * Combines the fusable queue operations with a Reactive Streams Subscription.
 */
package reactive.subscription;

import org.reactivestreams.Subscription;

public interface FusableSubscription extends FusableQueue, Subscription {
}
