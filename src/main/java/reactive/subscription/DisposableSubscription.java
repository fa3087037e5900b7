/*
 * Data-less subscription whose only state is a volatile disposed flag. Either cancel or dispose
 * sets it, and the flag is never reset.
 */
package reactive.subscription;

public final class DisposableSubscription extends EmptySubscription {

    volatile boolean disposed;

    @Override
    public void cancel() {
        disposed = true;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
