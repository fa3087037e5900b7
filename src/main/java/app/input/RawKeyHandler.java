/*
 * Sends the key event's action and raw key code, without the character mapping that
 * GenericKeyHandler applies.
 */
package app.input;

import android.view.KeyEvent;

import com.evrebex.miracastsdk.SelvirelManager;

public class RawKeyHandler extends KeyHandler {
    public RawKeyHandler(SelvirelManager selvirelManager, int id) {
        super(selvirelManager, id);
    }

    @Override
    UibcMessage toMessage(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        return new UibcMessage(keyEvent.getAction(), keyCode);
    }
}
