/*
 * An IOException for parse failures that records whether the content was malformed and a data type
 * code, both appended to the message.
 */
package unnamed;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;

    public final int dataType;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /**
     * Wrapped runtime failures count as malformed content, plain messages do not; both use data
     * type 1.
     */
    public static ParserException createForCause(RuntimeException cause, String message) {
        return new ParserException(message, cause, true, 1);
    }

    public static ParserException createForMessage(String message) {
        return new ParserException(message, null, false, 1);
    }

    @Override
    public final String getMessage() {
        return super.getMessage() + " {contentIsMalformed=" + this.contentIsMalformed + ", dataType=" + this.dataType + "}";
    }
}
