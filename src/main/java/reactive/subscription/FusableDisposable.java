package reactive.subscription;

import rx.disposables.Disposable;

/**
 * A fusable queue that can also be disposed.
 */
public interface FusableDisposable extends FusableQueue, Disposable {
}
