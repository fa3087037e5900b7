/*
 * Turns a key event into a character message, using the virtual keyboard's character map and the
 * event's meta state. Three key cases are then replaced with control characters.
 */
package app.input;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.evrebex.miracastsdk.SelvirelManager;

public class GenericKeyHandler extends KeyHandler {
    private KeyCharacterMap charMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);

    public GenericKeyHandler(SelvirelManager selvirelManager, int id) {
        super(selvirelManager, id);
    }

    @Override
    UibcMessage toMessage(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // A key with no printable mapping yields 0 here. Only codes 67, 66, 160 and 111 are
        // replaced afterwards.
        char c = (char) this.charMap.get(keyCode, keyEvent.getMetaState());
        if (keyCode == 67) {
            c = '\b';
        } else if (keyCode == 66 || keyCode == 160) {
            c = '\r';
        } else if (keyCode == 111) {
            c = 27;
        }
        return new UibcMessage(keyEvent.getAction(), c);
    }
}
