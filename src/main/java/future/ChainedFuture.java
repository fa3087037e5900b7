package future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.koushikdutta.async.AsyncSemaphore;
import com.koushikdutta.async.future.ThenCallback;

/**
 * One-shot result. Only one unfired listener is held, so attaching another before completion
 * replaces it.
 */
public class ChainedFuture extends AbstractFuture implements ChainableFuture {

  private ResultListener pendingListener;
  private boolean mayInterrupt;
  private AsyncSemaphore waiter;

  private Exception exception;
  private Object value;

  public ChainedFuture() {
  }

  public ChainedFuture(Object value) {
    setValue(value);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return cancel();
  }

  @Override
  public boolean cancel() {
    return tryCancel(mayInterrupt);
  }

  /**
   * A finished future returns at once. Otherwise blocked callers share one Waiter, released on
   * completion or cancel.
   */
  @Override
  public Object get() throws InterruptedException, ExecutionException {
    AsyncSemaphore currentWaiter;
    synchronized (this) {
      if (isCancelled()
          || isDone()) {
        return reportResult();
      }
      currentWaiter = getWaiter();
    }
    currentWaiter.acquire();
    return reportResult();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    AsyncSemaphore currentWaiter;
    synchronized (this) {
      if (isCancelled()
          || isDone()) {
        return reportResult();
      }
      currentWaiter = getWaiter();
    }
    if (currentWaiter.tryAcquire(timeout, unit)) {
      return reportResult();
    }
    throw new TimeoutException();
  }

  /**
   * super.complete under this lock picks one winner; losers return false without touching value.
   * The listener runs outside the lock.
   */
  private boolean trySetResult(Exception exception, Object value, ListenerNode node) {
    ResultListener listener;
    synchronized (this) {
      if (!super.complete()) {
        return false;
      }
      this.value = value;
      this.exception = exception;
      releaseWaiter();
      listener = takePendingListener();
    }
    dispatch(node, listener);
    return true;
  }

  /**
   * super.cancel also cancels the delegate; the outcome surfaces as a CancellationException.
   */
  private boolean tryCancel(boolean mayInterruptIfRunning) {
    if (!super.cancel()) {
      return false;
    }
    ResultListener listener;
    synchronized (this) {
      this.exception = new CancellationException();
      releaseWaiter();
      listener = takePendingListener();
      mayInterrupt = mayInterruptIfRunning;
    }
    dispatch(null, listener);
    return true;
  }

  /**
   * Every stored exception, cancellation included, reaches get wrapped in ExecutionException.
   */
  private Object reportResult() throws ExecutionException {
    if (exception != null) {
      throw new ExecutionException(exception);
    }
    return value;
  }

  private void dispatch(ListenerNode node, ResultListener listener) {
    if (mayInterrupt) {
      return;
    }
    if (listener == null) {
      return;
    }
    // A node handed in by a caller is already draining; only a freshly created one is fired here.
    boolean own = node == null;
    if (own) {
      node = new ListenerNode();
    }
    node.listener = listener;
    node.exception = exception;
    node.value = value;
    if (own) {
      node.fire();
    }
  }

  private ResultListener takePendingListener() {
    ResultListener listener = pendingListener;
    pendingListener = null;
    return listener;
  }

  private static void notifyCallback(ResultCallback callback,
                                     Exception exception,
                                     Object value,
                                     ListenerNode node) {
    callback.onResult(exception, value);
  }

  private void propagateResult(ChainedFuture target,
                               Exception exception,
                               Object value,
                               ListenerNode node) {
    // Passing node on lets both completions run in the caller's fire loop instead of nesting.
    boolean completed = trySetResult(exception, value, node);
    target.trySetResult(completed ? null : new CancellationException(), value, node);
  }

  private void propagateSimple(ChainedFuture target, Exception exception, Object value) {
    boolean completed = trySetResult(exception, value, null);
    target.setException(completed ? null : new CancellationException());
  }

  /**
   * An upstream exception skips function; an exception thrown by function fails result. Otherwise
   * result follows the returned future.
   */
  private static void applyFunction(ChainedFuture result,
                                    ChainFunction function,
                                    Exception exception,
                                    Object value,
                                    ListenerNode node) {
    if (exception != null) {
      result.trySetResult(exception, null, node);
      return;
    }
    ChainableFuture future;
    try {
      future = function.apply(value);
    } catch (Exception error) {
      result.trySetResult(error, null, node);
      return;
    }
    result.chainFuture(future, node);
  }

  private static ChainableFuture wrapValue(ThenCallback function, Object input) throws Exception {
    return new ChainedFuture(function.then(input));
  }

  /**
   * The delegate link makes cancelling this also cancel future. ChainedFuture sources share the
   * node; others go through addListener.
   */
  private ChainableFuture chainFuture(ChainableFuture future, ListenerNode node) {
    setDelegate(future);
    ChainedFuture result = new ChainedFuture();
    if (future instanceof ChainedFuture) {
      ((ChainedFuture) future).attachListener(
          node,
          (exception, value, newNode) -> propagateResult(result, exception, value, newNode));
    } else {
      future.addListener((exception, value) -> propagateSimple(result, exception, value));
    }
    return result;
  }

  public boolean setValue(Object newValue) {
    return trySetResult(null, newValue, null);
  }

  public ChainableFuture flatMap(ChainFunction function) {
    ChainedFuture result = new ChainedFuture();
    // result delegates to this, so cancelling result cancels this future too.
    result.setDelegate(this);
    attachListener(
        null,
        (exception, value, node) -> applyFunction(result, function, exception, value, node));
    return result;
  }

  @Override
  public void addListener(ResultCallback callback) {
    // A null callback clears the pending listener instead of adding one.
    if (callback == null) {
      attachListener(null, null);
    } else {
      attachListener(
          null,
          (exception, value, node) -> notifyCallback(callback, exception, value, node));
    }
  }

  @Override
  public boolean setDelegate(Cancellable delegate) {
    return super.setDelegate(delegate);
  }

  @Override
  public ChainableFuture transform(ThenCallback function) {
    return flatMap(value -> ChainedFuture.wrapValue(function, value));
  }

  /**
   * Called only under this lock, so all concurrent get calls share one instance.
   */
  AsyncSemaphore getWaiter() {
    if (waiter == null) {
      waiter = new AsyncSemaphore();
    }
    return waiter;
  }

  void releaseWaiter() {
    if (waiter != null) {
      waiter.release();
      waiter = null;
    }
  }

  /**
   * If already finished, the listener is taken back and run at once on the calling thread.
   */
  void attachListener(ListenerNode node, ResultListener listener) {
    ResultListener target;
    synchronized (this) {
      pendingListener = listener;
      if (!isDone() && !isCancelled()) {
        return;
      }
      target = takePendingListener();
    }
    dispatch(node, target);
  }

  public boolean setException(Exception exception) {
    return trySetResult(exception, null, null);
  }

  protected interface ResultListener {
    void onResult(Exception exception, Object value, ListenerNode node);
  }

  /**
   * Carries one pending listener call; dispatch with this node refills it rather than firing
   * again.
   */
  static class ListenerNode {

    Exception exception;
    Object value;
    ResultListener listener;

    // Listeners completing further futures refill this node, so the loop runs them without recursion.
    void fire() {
      while (listener != null) {
        Exception currentException = exception;
        Object currentValue = value;
        ResultListener currentListener = listener;
        // Cleared before the call, so a refill made during onResult runs on the next turn.
        listener = null;
        exception = null;
        value = null;
        currentListener.onResult(currentException, currentValue, this);
      }
    }
  }
}
