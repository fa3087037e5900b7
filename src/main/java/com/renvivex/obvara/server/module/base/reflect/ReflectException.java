/*
 * Unchecked exception whose four constructors pass the message and cause straight to
 * RuntimeException, so callers need not declare it.
 */
package com.renvivex.obvara.server.module.base.reflect;

public class ReflectException extends RuntimeException {
    public ReflectException(String message) {
        super(message);
    }

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectException() {
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
