/*
 * Collects providers and resolves them lazily into a set. The first get calls every pending
 * provider and stores their values in a concurrent set. After that, addProvider adds values
 * directly. get returns an unmodifiable view of that set, so values added later also show up in
 * views already returned, and equal values collapse to one entry.
 */
package app.di;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

@SuppressWarnings("unchecked")
class SetProvider implements Provider {
    /** the resolved set (null if the set is not resolved yet) */
    private volatile Set resolvedSet;

    /**
     * providers whose values have not been added to the resolved set yet; set to null once they
     * are resolved
     */
    private volatile Set pendingProviders;

    SetProvider(Collection collection) {
        this.resolvedSet = null;
        this.pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap());
        this.pendingProviders.addAll(collection);
    }

    static SetProvider fromCollection(Collection collection) {
        return new SetProvider((Set) collection);
    }

    private synchronized void resolvePending() {
        for (Provider provider : (Set<Provider>) this.pendingProviders) {
            // Runs only from get, right after resolvedSet has been created, so the set is never
            // null here.
            this.resolvedSet.add(provider.get());
        }
        // Clearing the pending set marks that every provider queued before resolution has been
        // consumed.
        this.pendingProviders = null;
    }

    synchronized void addProvider(Provider provider) {
        // Before the first get the provider is only queued. Afterwards its value is fetched at
        // once.
        if (this.resolvedSet == null) {
            this.pendingProviders.add(provider);
        } else {
            this.resolvedSet.add(provider.get());
        }
    }

    @Override
    public Set get() {
        if (this.resolvedSet == null) {
            synchronized (this) {
                if (this.resolvedSet == null) {
                    this.resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    resolvePending();
                }
            }
        }
        return Collections.unmodifiableSet(this.resolvedSet);
    }
}
