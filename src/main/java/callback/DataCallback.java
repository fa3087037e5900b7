package callback;

/**
 * The data callback MessageCenterCore.setOnDataReceivedCallback accepts (not called back yet).
 */
public interface DataCallback {
}
