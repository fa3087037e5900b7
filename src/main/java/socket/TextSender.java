package socket;

public interface TextSender {
    void onClientConnected(String channelId, String ipAndPort);

    /**
     * Unlike onClientConnected, onClientDisconnected takes no address.
     */
    void onClientDisconnected(String channelId);
}
