/*
 * A Listener2 that declares nothing of its own, so every call uses the interface's own behaviour.
 */
package unnamed;

public final class NoOpListener3 implements Listener2 {}
