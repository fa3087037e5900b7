package callbacks;

import device.ChannelSink;
import device.DongleRequestEvent;

/**
 * 监听器
 *
 */
public interface ResultListener {
    /**
     * 结果返回
     */
    void onResult(ChannelSink sink, DongleRequestEvent event);

    class EmptyResultListener implements ResultListener {
        @Override
        public void onResult(ChannelSink sink, DongleRequestEvent event) {
            // Only completes the event; a null event throws NullPointerException.
            event.complete();
        }
    }
}
