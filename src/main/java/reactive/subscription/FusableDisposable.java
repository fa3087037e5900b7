/*
 * Combines the fusable queue operations with RxJava's Disposable contract.
 */
package reactive.subscription;

import io.reactivex.rxjava3.disposables.Disposable;

public interface FusableDisposable extends FusableQueue, Disposable {
}
