package socket;

public interface TextSender {
    void sendText(String key, String text);

    /**
     * Unlike sendText, writeLine takes no key.
     */
    void writeLine(String line);
}
