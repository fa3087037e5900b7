/*
 * Converts key events into messages through the subclass's toMessage. Each non-null result goes to
 * the manager with this handler's device index.
 */
package app.input;

import android.view.KeyEvent;

import com.evrebex.miracastsdk.SelvirelManager;

public abstract class KeyHandler {
    protected final int deviceIndex;
    protected final SelvirelManager service;

    public KeyHandler(SelvirelManager selvirelManager, int id) {
        this.service = selvirelManager;
        this.deviceIndex = id;
    }

    abstract UibcMessage toMessage(KeyEvent keyEvent);

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        UibcMessage message = toMessage(keyEvent);
        if (message != null) {
            this.service.setSinkCallback(this.deviceIndex, message);
        }
        // Returns true even when no message was produced, so every key event counts as handled.
        return true;
    }
}
