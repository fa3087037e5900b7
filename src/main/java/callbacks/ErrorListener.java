package callbacks;

/**
 * 异常监听器
 *
 */
public interface ErrorListener {

    void onError(Exception e);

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
