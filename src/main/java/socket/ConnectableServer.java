package socket;

public interface ConnectableServer {

    /**
     * Set through setCallback; told the ip and port the first datagram came from.
     */
    public interface ItemCallback {
        void onRemoteAddress(String ip, int port);
    }

    void addSocketAddressListener(CompletionListener completionListener);

    void removeSocketAddressListener(CompletionListener completionListener);

    void setCallback(ItemCallback itemCallback);

    void send(MessageSession messageSession);

    void start();

    void stop();

    boolean isOpened();

    int getPort();
}
