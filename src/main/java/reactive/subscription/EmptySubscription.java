/*
 * Base for subscriptions that carry no values. It is always empty, poll yields null, request and
 * clear do nothing, and offer throws. Subclasses may override only cancel.
 */
package reactive.subscription;

public abstract class EmptySubscription implements FusableSubscription, FusableDisposable {

    @Override
    public void cancel() {

    }

    @Override
    public final void clear() {
        // deliberately no op
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void request(long n) {

    }

    @Override
    public final int requestFusion(int mode) {
        // Grants only bit 2 of the requested mode: requesting 3 returns 2, and requesting 1
        // returns 0, meaning no fusion.
        return mode & 2;
    }
}
