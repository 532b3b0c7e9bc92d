/*
 * Checked exception that carries, besides its message or cause, the Format2 value it was raised
 * with, readable through info.
 */
package unnamed;

public final class AudioSinkConfigurationException extends Exception {
    public final Format2 info;

    public AudioSinkConfigurationException(String message, Format2 info) {
        super(message);
        this.info = info;
    }

    public AudioSinkConfigurationException(Throwable cause, Format2 info) {
        super(cause);
        this.info = info;
    }
}
