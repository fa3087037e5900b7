package com.renvivex.libsvendors.utils.reflect;

/**
 * This exception is thrown if something went wrong with the underlying reflection
 * API. This exception acts as a {@link RuntimeException} wrapper for
 * {@link Exception}'s.
 */
public class ReflectException extends RuntimeException {
    /**
     * Create a wrapper exception
     *
     * @param message A message
     * @param cause   A cause
     */
    public ReflectException(String message, Throwable cause) {
        // Keeps the wrapped failure so its stack trace prints with this one.
        super(message, cause);
    }

    /**
     * Create a wrapper exception
     *
     * @param message A message
     */
    public ReflectException(String message) {
        // No cause is attached; getCause() returns null.
        super(message);
    }

    /**
     * Create a wrapper exception
     */
    public ReflectException() {
    }

    /**
     * Create a wrapper exception
     *
     * @param cause A cause
     */
    public ReflectException(Throwable cause) {
        // With a non-null cause, the message defaults to cause.toString().
        super(cause);
    }
}
