/*
 * Receives one result object and may throw any checked exception.
 */
package unnamed;

public interface ThrowingConsumer {
    void onResult(Object obj) throws Exception;
}
