/*
 * Picks the character-based GenericKeyHandler when the manager reports that the sink at this index
 * is playing, and RawKeyHandler otherwise.
 */
package app.input;

import log.Logger;

import com.evrebex.miracastsdk.SelvirelManager;

public abstract class KeyHandlerFactory {
    public static KeyHandler create(SelvirelManager selvirelManager, int id) {
        Logger.d("KeyHandlerFactory", "getKeyHandler isGeneric: " + selvirelManager.isSinkPlaying(id) + " deviceIndex:" + id);
        if (selvirelManager.isSinkPlaying(id)) {
            return new GenericKeyHandler(selvirelManager, id);
        }
        return new RawKeyHandler(selvirelManager, id);
    }
}
