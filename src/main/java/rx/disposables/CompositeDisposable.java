package rx.disposables;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other disposables.
 *
 * <p>Once the {@link #dispose()} method has been called, any additional Disposable added
 * to this container will be disposed immediately.
 *
 * <p>All methods are thread-safe.
 *
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    
    /**
     * Created lazily on first add and set to null on dispose. Accessed only under the monitor of
     * this.
     */
    OpenHashSet disposables;
    
    /**
     * Volatile so the unlocked early checks see a finished dispose. Each check is repeated under
     * the lock.
     */
    volatile boolean disposed;

    /**
     * Constructs an empty CompositeDisposable.
     */
    public CompositeDisposable() {
    }

	@Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet set = disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
       
        // Reached only once disposed: the argument is disposed here instead of being held.
        disposable.dispose();
        return false;
    }

	/**
     * Atomically removes the given Disposable from this container
     * and returns true if successful.
     * @param disposable the Disposable to remove
     * @return true if the Disposable was successfully removed if it was part of this container.
     * @throws NullPointerException if {@code disposable} is {@code null}
     */
    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            
            OpenHashSet set = disposables;
            // An absent set means not contained. Nothing is disposed here.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Removes and disposes the given Disposable if it is part of this
     * container.
     * @param disposable the Disposable to remove and dispose, not null
     * @return true if the operation was successful
     * @throws NullPointerException if {@code disposable} is {@code null}
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            // Disposed outside the lock.
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The set is detached under the lock and disposed after leaving it. Dispose callbacks
            // never run while this monitor is held, and the set is disposed only once.
            disposed = true;
            set = disposables;
            disposables = null;
        }
        
        disposeAll(set);
    }

    void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        // Every member is disposed even when some throw. A fatal error is thrown at once; each other error is collected
        // and is then rethrown: a single one through ExceptionHelper.wrapOrThrow, several as one
        // CompositeException.
        List<Throwable> errors = null;
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Returns the number of currently held Disposables.
     * @return the number of currently held Disposables
     */
    public int size() {
        // A disposed container always reports 0.
        if (disposed) {
            return 0;
        }
        
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            
            OpenHashSet set = disposables;
            return set != null ? set.size() : 0;
        }
    }
}
