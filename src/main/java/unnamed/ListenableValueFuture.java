/*
 * Abstract type joining ValueFutureBase with ValueListenable without adding members.
 */
package unnamed;

public abstract class ListenableValueFuture<V> extends ValueFutureBase<V> implements ValueListenable<V> {}
