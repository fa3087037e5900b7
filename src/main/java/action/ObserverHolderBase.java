/*
 * Base for classes that subscribe to EventBus actions and keep the resulting Disposables in one
 * CompositeDisposable, so removeObserver can drop them all at once. Subclasses must add their
 * subscriptions to disposables themselves, since the helpers only build the streams.
 */
package action;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.renvivex.obvara.server.module.base.component.action.BaseAction;

public abstract class ObserverHolderBase implements ObserverOwner {
    protected CompositeDisposable disposables = new CompositeDisposable();

    protected <T extends BaseAction> Observable<T> subscribe(Class<T> eventType, String... actions) {
        return EventBus.subscribeAction(eventType, actions);
    }

    protected <T extends BaseAction> Observable<T> subscribeWithTag(Class<T> eventType, String identifier, String... actions) {
        return EventBus.subscribeActionWithIdentifier(eventType, identifier, actions);
    }

    @Override
    public void removeObserver() {
        // clear disposes the held subscriptions but keeps the composite usable for new ones,
        // unlike dispose.
        disposables.clear();
    }
}
