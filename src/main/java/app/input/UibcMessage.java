/*
 * Carries one input event to the encoder: a type together with points, a character, an int value
 * or raw bytes, depending on which constructor built it.
 */
package app.input;

import java.util.ArrayList;
import java.util.List;

public class UibcMessage {
	int type;
	boolean enabled;
	char character;
	int value;
	List<Point2> points;
	byte[] data;

	public UibcMessage(int type) {
		// Defaults enabled to true.
		this(type, true);
	}

	public UibcMessage(int type, boolean enabled) {
		this.type = type;
		this.enabled = enabled;
		this.points = new ArrayList();
	}

	/**
	 * This constructor and the two below leave points null, so addPoint and getPoints are usable
	 * only on messages from the first two constructors.
	 */
	public UibcMessage(int type, char c) {
		this.type = type;
		this.character = c;
	}

	public UibcMessage(int type, int value) {
		this.type = type;
		this.value = value;
	}

	public UibcMessage(byte[] data) {
		this.data = data;
	}

	public void addPoint(int index, float x, float y) {
		this.points.add(new Point2(index, x, y));
	}

	public List<Point2> getPoints() {
		return this.points;
	}

	public String toString() {
		return "UIBCMessage{mType=" + this.type + ", mPoints=" + this.points + "}";
	}

	/**
	 * Mutable so that TouchHandler can update a stored pointer's x and y in place.
	 */
	final static class Point2 {
		int index;
		float x;
		float y;

		public Point2(int index, float x, float y) {
			this.index = index;
			this.x = x;
			this.y = y;
		}

		public String toString() {
			return "Point{mIndex=" + this.index + ", mX=" + this.x + ", mY=" + this.y + "}";
		}
	}
}
