package app.di;

import com.google.firebase.inject.Provider;

@SuppressWarnings("rawtypes")
public class SingletonProvider implements Provider {

    /** token that represents no initialized value */
    private static final Object uninitialized = new Object();

    /** the actual value (or the uninitialized token) */
    private volatile Object value = uninitialized;

    /** the delegate to the provider (volatile since it can be reset to null) */
    private volatile Provider delegate;

    public SingletonProvider(Provider provider) {
        this.delegate = provider;
    }

    @Override
    public Object get() {
        Object current;
        Object result = this.value;
        if (result == uninitialized) {
            synchronized (this) {
                current = this.value;
                if (current == uninitialized) {
                    current = this.delegate.get();
                    this.value = current;
                    // Dropping the delegate lets it be collected. It is never read again, because
                    // value no longer equals the token.
                    this.delegate = null;
                }
            }
            result = current;
        }
        return result;
    }
}
