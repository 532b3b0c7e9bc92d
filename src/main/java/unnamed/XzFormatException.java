/*
 * A BaseMessageException that carries only a message string.
 */
package unnamed;

public final class XzFormatException extends BaseMessageException {
    public XzFormatException(String str) {
        super(str);
    }
}
