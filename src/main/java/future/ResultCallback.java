package future;

public interface ResultCallback {
  /**
   * exception is non-null on failure; cancellation arrives as a CancellationException.
   */
  void onResult(Exception exception, Object value);
}
