package future;

public abstract class AbstractFuture implements Cancellable {
  /**
   * Shared instances that are already finished, put in that state by complete or cancel in an
   * instance initializer.
   */
  public static final Cancellable completedFuture =
      new AbstractFuture() {
        {
          complete();
        }
      };

  public static final Cancellable cancelledFuture =
      new AbstractFuture() {
        {
          cancel();
        }
      };

  boolean done;
  boolean cancelRequested;

  private Cancellable delegate;

  protected void onCancel() {

  }

  protected void onFinish() {

  }

  /**
   * The first cancel wins. Hooks and the delegate cancel run once, outside the lock, so they may
   * call back in. Returns false after completion.
   */
  @Override
  public boolean cancel() {
    Cancellable target;
    synchronized (this) {
      if (done) {
        return false;
      }
      if (cancelRequested) {
        return true;
      }
      cancelRequested = true;
      target = delegate;
      delegate = null;
    }
    if (target != null) {
      target.cancel();
    }
    onCancel();
    onFinish();
    return true;
  }

  protected void onComplete() {

  }

  /**
   * Fails once cancelled or completed, so exactly one of complete and cancel takes effect.
   */
  public boolean complete() {
    synchronized (this) {
      if (cancelRequested) {
        return false;
      }
      if (done) {
        return false;
      }
      done = true;
      delegate = null;
    }
    onComplete();
    onFinish();
    return true;
  }

  public boolean setDelegate(Cancellable delegate) {
    synchronized (this) {
      if (!isDone()) {
        this.delegate = delegate;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isCancelled() {
    synchronized (this) {
      return cancelRequested || (delegate != null && delegate.isCancelled());
    }
  }

  public boolean isDone() {
    return done;
  }
}
