/*
 * Reports a throwable with a message, optionally with a float value.
 */
package unnamed;

public interface ErrorLogger {
    void logError(String message, Throwable throwable);
    void logErrorWithValue(Throwable throwable, String message, float value);
}
