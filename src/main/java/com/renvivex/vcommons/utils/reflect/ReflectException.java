/*
 * Unchecked exception for reflection failures; each constructor passes its message, cause, both or
 * neither straight to RuntimeException.
 */
package com.renvivex.vcommons.utils.reflect;

public class ReflectException extends RuntimeException {

    public ReflectException(String message) {
        super(message);
    }

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectException() {
        super();
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
