/*
 * Keeps the stream's failure as its cause, so any catch of SerializationException also receives
 * it.
 */
package xyz.welrolor;

/**
 * The stream under the protocol failed or ended early.
 */
public class TransportException extends SerializationException {
    public TransportException(Throwable cause) {
        super(cause);
    }
}
