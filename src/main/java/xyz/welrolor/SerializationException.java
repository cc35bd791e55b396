/*
 * Checked failure of a record read or write, carrying a message or a cause.
 */
package xyz.welrolor;

/**
 * A record could not be read or written.
 */
public class SerializationException extends Exception {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
