/*
 * Callback that receives a port number when an operation completes.
 */
package socket;

public interface CompletionListener {
    void onComplete(int port);
}
