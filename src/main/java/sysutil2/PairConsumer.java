package sysutil2;

public interface PairConsumer<A, B> {
    void accept(A first, B second);
}
