/*
 * Declares file upload to clients, optionally tied to a ScreenState, which also keys the
 * SendCallbacks. It keeps a count of answers still awaited, which can be increased and decreased
 * by one or lowered by a given amount. Sending can be stopped per ip.
 */
package socket;

import app.screen.state.ScreenState;

import java.io.File;

public interface FileTransferService {
    void increaseWaitingAnswerCount();

    void uploadFile(String clientId, File file);

    int getPort();

    void decreaseWaitingAnswerCount();

    void stopSending(String ip);

    void clearSendCallbacks();

    void setClientAddress(String ip, String clientAddress);

    void decreaseWaitingAnswerCount(int count);

    void start();

    void stop();

    void setSendCallback(ScreenState screenState, SendCallback sendCallback);

    void uploadFile(String clientId, File file, ScreenState screenState);
}
