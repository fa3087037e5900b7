package reactive.subscription;

import app.function.ThrowingSupplier;

/**
 * Marks a ThrowingSupplier implementation that supplies a value through get().
 */
public interface ValueSupplier extends ThrowingSupplier {
    @Override
    Object get();
}
