/*
 * Turns Android touch events into UibcMessage point lists, with each coordinate divided by the
 * current width or height, and passes non-empty messages to the device at deviceIndex. A
 * subclass's createMessage decides which of the protected pointer helpers to call for an event,
 * and onTouchEvent sends whatever it builds. activePointers, indexed by pointer id, remembers each
 * pointer from its down until its up or release. Only ids 0 to 9 are handled; higher ids are
 * logged and skipped.
 */
package app.input;

import android.view.MotionEvent;

import log.Logger;
import com.evrebex.miracastsdk.SelvirelManager;

public abstract class TouchHandler {
	/**
	 * One slot per pointer id from 0 to 9. onPointerDown fills a slot, onPointerMove updates it in
	 * place, and onPointerUp or onPointerRelease clear it.
	 */
	protected final UibcMessage.Point2[] activePointers = new UibcMessage.Point2[10];
	protected final SelvirelManager device;
	protected final int deviceIndex;
	private int width;
	private int height;

	public TouchHandler(SelvirelManager device, int index, int w, int h) {
		this.device = device;
		this.deviceIndex = index;
		this.width = w;
		this.height = h;
	}

	/**
	 * Emits the last stored position rather than the event's. A pointer with no stored slot adds
	 * no point, but its slot is still cleared.
	 */
	protected void onPointerRelease(MotionEvent event, UibcMessage message) {
		int pId = event.getPointerId(event.getActionIndex());
		if (pId >= 10) {
			Logger.info(TouchHandler.class.getSimpleName(), "Exceed max pointer id cancel:" + pId);
			return;
		}
		UibcMessage.Point2 xy = activePointers[pId];
		if (xy != null) {
			message.addPoint(xy.index, xy.x, xy.y);
		}
		activePointers[pId] = null;
	}

	protected void onPointerDown(MotionEvent event, UibcMessage message) {
		int actionIndex = event.getActionIndex();
		int index = event.getPointerId(actionIndex);
		if (index >= 10) {
			Logger.warn(TouchHandler.class.getSimpleName(), "Exceed max pointer id down:" + index);
			return;
		}
		float x = (float) width;
		float y = (float) height;
		// Example: x = 540 on width 1080 gives 0.5. A width or height of 0 gives Infinity or NaN
		// from float division instead of an exception.
		x = event.getX(actionIndex) / x;
		y = event.getY(actionIndex) / y;
		message.addPoint(index, x, y);
		activePointers[index] = new UibcMessage.Point2(index, x, y);
	}

	protected void onPointerMove(MotionEvent event, UibcMessage message) {
		for (int i = 0; i < event.getPointerCount(); i++) {
			int pid = event.getPointerId(i);
			if (pid >= 10) {
				Logger.warn(TouchHandler.class.getSimpleName(), "Exceed max pointer id move:" + pid);
			} else {
				float x = event.getX(i) / ((float) width);
				float y = event.getY(i) / ((float) height);

				message.addPoint(pid, x, y);

				// Only pointers already recorded by onPointerDown get their stored position
				// updated; the others are still added to the message.
				UibcMessage.Point2 xy = activePointers[pid];
				if (xy != null) {
					xy.x = x;
					xy.y = y;
				}
			}
		}
	}

	/**
	 * Builds the message for one event. onTouchEvent calls getPoints().isEmpty() on the result, so
	 * the message must carry a points list.
	 */
	abstract UibcMessage createMessage(MotionEvent event);

	protected void onPointerUp(MotionEvent event, UibcMessage message) {
		int actionIndex = event.getActionIndex();
		int pid = event.getPointerId(actionIndex);
		if (pid >= 10) {
			Logger.info(TouchHandler.class.getSimpleName(), "Exceed max pointer id up:" + pid);
			return;
		}
		float x = event.getX(actionIndex) / ((float) width);
		float y = event.getY(actionIndex) / ((float) height);
		message.addPoint(pid, x, y);
		activePointers[pid] = null;
	}

	/**
	 * Always returns true, whether or not anything was sent. A message with no points is logged
	 * and dropped.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		UibcMessage message = createMessage(event);
		if (message.getPoints().isEmpty()) {
			Logger.warn(TouchHandler.class.getSimpleName(), "Point list empty");
		} else {
			this.device.setSinkCallback(this.deviceIndex, message);
		}
		return true;
	}

	/**
	 * New dimensions affect only later scaling; positions already stored in activePointers keep
	 * their old scale.
	 */
	public void setHeight(int h) {
		this.height = h;
	}

	public void setWidth(int w) {
		this.width = w;
	}
}
