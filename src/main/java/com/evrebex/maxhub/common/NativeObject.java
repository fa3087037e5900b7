/*
 * Base for Java objects that own a native handle: subclasses create it during construction and
 * free it once through release.
 */
package com.evrebex.maxhub.common;

public abstract class NativeObject {
	private static final String TAG = "NativeObject";

	private long instance = 0;
	private long member = 0;

	protected NativeObject(Object... args) {
		instance = createNativeInstance(args);
	}

	protected abstract long createNativeInstance(Object... args);
	protected abstract void releaseNativeInstance();

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		release();
	}

	public final void release() {
		if (instance != 0) {
			releaseNativeInstance();
			// Zeroing the handle makes any later release or finalize call a no-op.
			instance = 0;
		}
	}
}
