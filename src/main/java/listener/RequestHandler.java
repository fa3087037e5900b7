package listener;

/**
 * Takes the source's UIBC (user input back channel) offer and its later enable or disable.
 */
public interface RequestHandler {
    /**
     * @param port the UIBC port, -1 when neither generic nor HIDC touch input is offered
     */
    void onUibcCapability(int port, boolean generic, boolean enabled);

    void setUibcEnabled(boolean enabled);
}
