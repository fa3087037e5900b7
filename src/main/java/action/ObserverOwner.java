/*
 * Contract for objects that drop every event subscription they hold through a single call.
 */
package action;

public interface ObserverOwner {
    void removeObserver();
}
