package app.di;

import s6.a_2;
import s6.b;

@SuppressWarnings("unchecked")
class DeferredProvider implements b, a_2 {
    private static final a_2.a_3 noOpListener = new a_2.a_3() {
        @Override
        public final void a(b provider) {
            DeferredProvider.noOp(provider);
        }
    };

    private static final b nullProvider = new b() {
        @Override
        public final Object get() {
            return DeferredProvider.returnNull();
        }
    };

    private a_2.a_3 listener;

    private volatile b delegate;

    private DeferredProvider(a_2.a_3 listener, b provider) {
        this.listener = listener;
        this.delegate = provider;
    }

    static DeferredProvider createPending() {
        return new DeferredProvider(noOpListener, nullProvider);
    }

    private static void noOp(b provider) {
    }

    private static Object returnNull() {
        return null;
    }

    private static void notifyBoth(a_2.a_3 first, a_2.a_3 second, b provider) {
        first.a(provider);
        second.a(provider);
    }

    static DeferredProvider withDelegate(b provider) {
        // The delegate is not the marker here, so provide on this instance always throws, and the
        // null listener is never read.
        return new DeferredProvider(null, provider);
    }

    /** Hands the provider to the listener now, or once {@link #provide} has been called. */
    @Override
    public void a(a_2.a_3 listener) {
        b current = this.delegate;
        b pendingMarker = nullProvider;
        // Fast path: the volatile read avoids locking once a delegate is set.
        if (current != pendingMarker) {
            listener.a(current);
            return;
        }
        b resolved = null;
        synchronized (this) {
            // Checked again under the lock, because provide may have replaced the delegate since
            // the first read.
            b latest = this.delegate;
            if (latest != pendingMarker) {
                resolved = latest;
            } else {
                final a_2.a_3 previous = this.listener;
                // Each pending listener wraps the previous one, so on provide they run in
                // registration order, after the initial no-op.
                this.listener = new a_2.a_3() {
                    @Override
                    public final void a(b provided) {
                        DeferredProvider.notifyBoth(previous, listener, provided);
                    }
                };
            }
        }
        // The listener is called outside the lock.
        if (resolved != null) {
            listener.a(resolved);
        }
    }

    @Override
    public Object get() {
        // Before provide, this returns null from the marker provider.
        return this.delegate.get();
    }

    void provide(b provider) {
        // Only one provide is accepted. Any later call finds the delegate already replaced.
        if (this.delegate != nullProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        a_2.a_3 pendingListener;
        synchronized (this) {
            pendingListener = this.listener;
            this.listener = null;
            this.delegate = provider;
        }
        // The chained listeners run outside the lock. The field was cleared so the chain is not
        // kept.
        pendingListener.a(provider);
    }
}
