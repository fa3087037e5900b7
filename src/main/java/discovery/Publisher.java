package discovery;

/**
 * NsdPublisher ignores register and release until configure has been called.
 */
public interface Publisher {

    void register();

    void configure(ServiceDescription description);

    void release();
}
