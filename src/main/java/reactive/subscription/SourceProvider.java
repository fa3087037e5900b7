package reactive.subscription;

import be.n_2;

/**
 * Implemented by types that can hand out their n_2 source.
 */
public interface SourceProvider {

    n_2 getSource();
}
