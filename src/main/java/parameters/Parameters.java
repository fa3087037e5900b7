package parameters;

/**
 * Key-value parameter store whose setter returns a Parameters, so calls can be chained.
 */
public interface Parameters {

  Object getParameter(String key);

  Parameters setParameter(String key, Object parameter);

}
