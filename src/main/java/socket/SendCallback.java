package socket;

/**
 * Reports a send's progress as a count out of a total, plus its start, completion and error.
 */
public interface SendCallback {
    void onProgressUpdated(int progress, int total);

    void onSendComplete();

    void onSendError();

    void onSendStarted();
}
