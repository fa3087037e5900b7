package rx.disposables;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Common interface for composite resources.
 */
public interface DisposableContainer {

    /**
     * Adds a Disposable to this container or disposes it if the
     * container has been disposed.
     * @param disposable the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable disposable);

    /**
     * Removes (but does not dispose) the given Disposable if it is part of this
     * container.
     *
     * @param disposable the Disposable to remove, not null
     * @return true if the operation was successful
     */
    boolean delete(Disposable disposable);

    /**
     * Removes and disposes the given Disposable if it is part of this
     * container.
     * @param disposable the Disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    boolean remove(Disposable disposable);
}
