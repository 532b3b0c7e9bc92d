/*
 * Listener with a no-op default onUpdate, so implementers override it only when needed.
 */
package unnamed;

public interface Listener3 {

    default void onUpdate() {
    }
}
