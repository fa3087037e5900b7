package reactive.subscription;

import io.reactivex.rxjava3.core.Observable;

/**
 * Implemented by types that can hand out their Observable source.
 */
public interface SourceProvider {

    Observable getSource();
}
