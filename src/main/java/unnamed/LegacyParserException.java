/*
 * IOException subtype whose four constructors pass message and cause straight to IOException, so
 * any handler catching IOException also catches it.
 */
package unnamed;

import java.io.IOException;

public class LegacyParserException extends IOException {
    public LegacyParserException() {
    }

    public LegacyParserException(String message) {
        super(message);
    }

    public LegacyParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public LegacyParserException(Throwable cause) {
        super(cause);
    }
}
