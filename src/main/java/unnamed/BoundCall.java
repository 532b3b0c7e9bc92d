/*
 * Pairs a call target with the argument array to pass it.
 */
package unnamed;

public final class BoundCall implements CallMarker {
	public CallTarget target;
	public Object[] arguments;
}
