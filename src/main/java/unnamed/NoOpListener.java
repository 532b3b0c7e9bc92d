/*
 * An empty final implementation of ListenerContract with no members or state of its own.
 */
package unnamed;

public final class NoOpListener implements ListenerContract {
}
