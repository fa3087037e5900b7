/*
 * Declares the abstract channel type that callers obtain through create, which picks a FastChannel
 * or DefaultChannel from the listener's type. Concrete channels supply lookup, slice, getCount and
 * reset.
 */
package app.dispatch;

public abstract class Channel2 {
	
	public static abstract class ChannelListener {
		
	}
	
	public static abstract class ChannelCallback {
		
	}
	
	protected Channel2() {
	
	}
	
	public static Channel2 create(final int size, final ChannelListener channelListener, final boolean autoReset, final int paramValue, final boolean reuseSlice) {
		final Channel2 channel;
		// isEnabled returns true, so a null or FastChannelListener listener yields a FastChannel.
		// Any other listener must be a DefaultChannelListener, or the cast below throws
		// ClassCastException.
		if (isEnabled() && (channelListener == null || channelListener instanceof FastChannel.FastChannelListener)) {
			channel = new FastChannel(size, (FastChannel.FastChannelListener) channelListener, autoReset, paramValue, reuseSlice);
		} else {
			channel = new DefaultChannel(size, (DefaultChannel.DefaultChannelListener) channelListener, autoReset, paramValue, reuseSlice);
		}
		return channel;
	}

	public static boolean isEnabled() {
		return true;
	}
	
	public abstract static interface ChannelSession extends ChannelBase {

	}
	
	public abstract ChannelSession lookup(final Object object);
	
	public abstract ChannelSession slice(final int offset, final int size);
	
	public abstract int getCount();
	
	public abstract void reset();
}
