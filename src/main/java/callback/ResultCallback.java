package callback;

/**
 * The result callback MessageCenterCore's bind/unbind accept (not called back yet).
 */
public interface ResultCallback {
}
