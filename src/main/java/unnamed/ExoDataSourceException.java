/*
 * An IOException that carries an int code alongside the usual message and cause. Each constructor
 * sets the code, together with nothing else, a cause, a message, or both a message and a cause.
 */
package unnamed;

import java.io.IOException;

public class ExoDataSourceException extends IOException {
    public final int code;

    public ExoDataSourceException(int code) {
        super();
        this.code = code;
    }

    public ExoDataSourceException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }

    public ExoDataSourceException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ExoDataSourceException(String str, Exception cause, int i) {
        super(str, cause);
        this.code = i;
    }
}
