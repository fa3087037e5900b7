package socket;

/**
 * Declares a video socket server that can start and stop. It reports ports to listeners, hands
 * payloads to a PayloadListener and notifies a TextSender of client connections.
 */
public interface VideoServer {
    void addSocketAddressListener(CompletionListener completionListener);

    int getPort();

    void removeSocketAddressListener(CompletionListener completionListener);

    void setPayloadListener(PayloadListener payloadListener);

    void setTextSender(TextSender textSender);

    void start();

    void stop();
}
