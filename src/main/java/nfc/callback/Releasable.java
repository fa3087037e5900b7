/*
 * Declares a single release method, which NfcEncryptor inherits.
 */
package nfc.callback;

public interface Releasable {
    void release();
}
