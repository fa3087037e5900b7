package socket;

/**
 * Declares a sender that can start and pushes byte arrays to a given host and port, reporting
 * ports to listeners.
 */
public interface ByteSender {
    int getPort();

    void removeSocketAddressListener(CompletionListener completionListener);

    void sendBytes(String host, int port, byte[] data);

    void start();

    void addSocketAddressListener(CompletionListener completionListener);
}
