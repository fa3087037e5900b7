package socket;

public interface ConnectableServer {

    /**
     * Set through setCallback; each call gets an id string with an int value.
     */
    public interface ItemCallback {
        void onItem(String id, int value);
    }

    void addSocketAddressListener(CompletionListener completionListener);

    void removeSocketAddressListener(CompletionListener completionListener);

    void setCallback(ItemCallback itemCallback);

    void setSession(MessageSession messageSession);

    void start();

    void stop();

    boolean isOpened();

    int getPort();
}
