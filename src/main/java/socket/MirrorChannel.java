package socket;

/**
 * The touch-back UDP channel of a cast window: a UDP server on its own port that learns where the
 * sender's datagrams come from.
 */
public interface MirrorChannel {

    /** Told the address the sender's first datagram came from. */
    interface SettingsLauncher {
        void onRemoteAddress(String host, int port);
    }
}
