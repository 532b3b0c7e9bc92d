/*
 * Exception carrying two strings, both handed unchanged to DetailedException.
 */
package unnamed;

public final class ClassNameException extends DetailedException {
    public ClassNameException(String str, String str2) {
        super(str, str2);
    }
}
