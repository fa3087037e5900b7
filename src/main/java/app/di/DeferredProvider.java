/*
 * A provider whose delegate can be set later. createPending starts with a marker provider that
 * returns null and a no-op listener, and provide replaces both exactly once. whenAvailable passes
 * the delegate to a handler right away when it is set, and otherwise chains the handler onto the
 * listener so that provide runs all queued handlers. withDelegate builds an instance that is
 * already resolved and has no listener. Registration and provide both lock on the instance, so a
 * handler cannot be chained after provide has taken the listener.
 */
package app.di;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

@SuppressWarnings("unchecked")
class DeferredProvider implements Provider, Deferred {
    private static final Deferred.DeferredHandler noOpListener = new Deferred.DeferredHandler() {
        @Override
        public final void handle(Provider provider) {
            DeferredProvider.noOp(provider);
        }
    };

    private static final Provider nullProvider = new Provider() {
        @Override
        public final Object get() {
            return DeferredProvider.returnNull();
        }
    };

    private Deferred.DeferredHandler listener;

    /**
     * Volatile so the unlocked reads in whenAvailable, get and provide see a delegate set under
     * the lock.
     */
    private volatile Provider delegate;

    private DeferredProvider(Deferred.DeferredHandler listener, Provider provider) {
        this.listener = listener;
        this.delegate = provider;
    }

    static DeferredProvider createPending() {
        return new DeferredProvider(noOpListener, nullProvider);
    }

    private static void noOp(Provider provider) {
    }

    private static Object returnNull() {
        return null;
    }

    private static void notifyBoth(Deferred.DeferredHandler first, Deferred.DeferredHandler second, Provider provider) {
        first.handle(provider);
        second.handle(provider);
    }

    static DeferredProvider withDelegate(Provider provider) {
        return new DeferredProvider(null, provider);
    }

    /** Hands the provider to the listener now, or once {@link #provide} has been called. */
    @Override
    public void whenAvailable(Deferred.DeferredHandler listener) {
        // Fast path without the lock. The check is repeated inside the lock because provide may
        // set the delegate between the two reads.
        Provider current = this.delegate;
        Provider pendingMarker = nullProvider;
        if (current != pendingMarker) {
            listener.handle(current);
            return;
        }
        Provider resolved = null;
        synchronized (this) {
            Provider latest = this.delegate;
            if (latest != pendingMarker) {
                resolved = latest;
            } else {
                final Deferred.DeferredHandler previous = this.listener;
                // Wraps the old listener and the new handler, so handlers A then B registered
                // while pending are called A then B when provide runs.
                this.listener = new Deferred.DeferredHandler() {
                    @Override
                    public final void handle(Provider provided) {
                        DeferredProvider.notifyBoth(previous, listener, provided);
                    }
                };
            }
        }
        // The handler runs after the monitor is released.
        if (resolved != null) {
            listener.handle(resolved);
        }
    }

    @Override
    public Object get() {
        // Before provide this returns null through the marker provider.
        return this.delegate.get();
    }

    void provide(Provider provider) {
        // A second call finds a delegate other than the marker and throws.
        if (this.delegate != nullProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler pendingListener;
        synchronized (this) {
            pendingListener = this.listener;
            // The listener is cleared and the delegate set together under the lock, so a
            // whenAvailable entering the lock afterwards takes the resolved path instead of
            // chaining onto a listener that will never be called.
            this.listener = null;
            this.delegate = provider;
        }
        // Runs every handler chained while pending, outside the lock, with the new provider.
        pendingListener.handle(provider);
    }
}
