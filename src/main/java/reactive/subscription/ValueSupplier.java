package reactive.subscription;

import app.function.r_2;

/**
 * Marks an r_2 implementation that supplies a value through get().
 */
public interface ValueSupplier extends r_2 {
    @Override
    Object get();
}
