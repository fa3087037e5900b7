package future;

public interface Cancellable {
  boolean isCancelled();
  /**
   * In AbstractFuture, returns false once completed and true if already cancelled.
   */
  boolean cancel();
}
