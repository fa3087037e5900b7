package action;

import kd.i_2;
import nd.a_2;

/**
 * The subscribe helpers only return their streams and add nothing to disposables. Anything that
 * removeObserver should release has to be added there.
 */
public abstract class ObserverHolderBase implements ObserverOwner {
    protected a_2 disposables = new a_2();

    protected i_2 subscribe(Class eventType, String... actions) {
        return EventBus.subscribeAction(eventType, actions);
    }

    protected i_2 subscribeWithTag(Class eventType, String identifier, String... actions) {
        return EventBus.subscribeActionWithIdentifier(eventType, identifier, actions);
    }

    @Override
    public void removeObserver() {
        disposables.e();
    }
}
