package reactive.subscription;

import reactivestreams.Subscription;

/**
 * A Subscription that can also act as a fusable queue.
 */
public interface FusableSubscription extends FusableQueue, Subscription {
}
