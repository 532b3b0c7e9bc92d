/*
 * IOException that keeps a numeric error code, with a message built from the code, a space and the
 * given text.
 */
package unnamed;

import java.io.IOException;

public final class WebDavException extends IOException {
    /**
     * The code is also kept as its own field, so it can be read without parsing the message.
     */
    public final int errorCode;

    public WebDavException(int errorCode, String message) {
        super(StringConcat.concat(errorCode, " ", message));
        this.errorCode = errorCode;
    }
}
