/*
 * Unchecked exception that carries only a message string.
 */
package unnamed;

public class AppException extends RuntimeException {
    public AppException(String str) {
        super(str);
    }
}
