package future;

import com.koushikdutta.async.future.ThenCallback;

import java.util.concurrent.Future;

public interface ChainableFuture extends Cancellable, Future {
  void addListener(ResultCallback callback);
  /**
   * Returns a new future for function's output rather than this one.
   */
  ChainableFuture transform(ThenCallback function);
}
