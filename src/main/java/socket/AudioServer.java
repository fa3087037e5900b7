/*
 * Declares an audio socket server that can start and stop, reports ports to CompletionListeners
 * and hands received payloads to one PayloadListener.
 */
package socket;

public interface AudioServer {
    void addSocketAddressListener(CompletionListener completionListener);

    void removeSocketAddressListener(CompletionListener completionListener);

    void setPayloadListener(PayloadListener payloadListener);

    void start();

    void stop();

    int getPort();
}
