/*
 * Plain holder pairing challenge text with its raw bytes.
 */
package auth;

public class AuthChallenge {
    public String text;
    public byte[] data;
}
