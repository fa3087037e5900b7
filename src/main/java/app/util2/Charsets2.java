/*
 * Resolves a charset by name, turning a null name into null. An unsupported name is reported as
 * the checked UnsupportedEncodingException instead of the unchecked exception.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class Charsets2 {
    public static Charset toCharset(String charsetName) throws UnsupportedEncodingException {
        if (charsetName == null) {
            return null;
        }
        try {
            // An illegally formed name throws IllegalCharsetNameException, which is not caught
            // here.
            return Charset.forName(charsetName);
        } catch (UnsupportedCharsetException exc) {
            throw new UnsupportedEncodingException(charsetName);
        }
    }
}
