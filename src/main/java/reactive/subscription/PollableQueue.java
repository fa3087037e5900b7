/*
 * Narrows SimpleQueue so that poll declares no checked exceptions.
 */
package reactive.subscription;

public interface PollableQueue extends SimpleQueue {
    @Override
    Object poll();
}
