package callback;

/**
 * The IM SDK's callback: onCommand gets what the callback was registered for (a received
 * command, message or login state, or a command's result); an upload also reports its progress.
 */
public interface CommandCallback {
    void onCommand(Object data);

    default void onProgress(int progress) {
    }
}
