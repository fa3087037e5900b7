/*
 * Two-method start and stop contract for components with a lifecycle.
 */
package app.model;

public interface Lifecycle2 {
    void start();

    void stop();
}
