/*
 * Picks the touch handler for one device index: GenericTouchHandler while isSinkPlaying reports
 * true for that index, HidcTouchHandler otherwise, after logging the flag.
 */
package app.input;

import log.Logger;
import com.evrebex.miracastsdk.SelvirelManager;

public abstract class TouchHandlerFactory {
	public static TouchHandler createTouchHandler(SelvirelManager device, int index, int w, int h) {
		Logger.info(TouchHandlerFactory.class.getSimpleName(), "getTouchHandler isGeneric: " + device.isSinkPlaying(index) + " deviceIndex:" + index);
		if (device.isSinkPlaying(index)) {
			return new GenericTouchHandler(device, index, w, h);
		}
		return new HidcTouchHandler(device, index, w, h);
	}
}
