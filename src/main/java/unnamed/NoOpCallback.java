/*
 * Implements CompletionCallback with an empty body, adding nothing of its own.
 */
package unnamed;

public final class NoOpCallback implements CompletionCallback {
}
