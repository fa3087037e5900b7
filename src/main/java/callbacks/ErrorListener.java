package callbacks;

import com.koushikdutta.async.callback.CompletedCallback;

/**
 * 异常监听器
 *
 */
public interface ErrorListener extends CompletedCallback {

    void onError(Exception e);

    /**
     * As an emitter's end callback: the end, with its error or null, is reported to onError.
     */
    @Override
    default void onCompleted(Exception ex) {
        onError(ex);
    }

    /**
     * Discards every exception, so it can stand where a non-null listener is required.
     */
    class NoOpErrorListener implements ErrorListener {
        @Override
        public void onError(Exception e) {
            // no op
        }
    }
}
