package app.function;

/**
 * Unlike the other interfaces here, test declares no checked exceptions.
 */
public interface ThrowingBiPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2);
}
