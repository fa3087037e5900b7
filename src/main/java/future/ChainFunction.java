package future;

public interface ChainFunction {
  /**
   * An exception thrown here fails the chained result instead of propagating.
   */
  ChainableFuture apply(Object value) throws Exception;
}
