/*
 * Signals a value the Protocol cannot handle, or a failed write, as a SerializationException
 * subtype.
 */
package xyz.welrolor;

/**
 * The protocol met a value it cannot handle, or could not write one.
 */
public class ProtocolException extends SerializationException {
    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
