package unnamed;

/** A future of a value that listeners can be attached to. */
public abstract class ValueFuture<V> extends ListenableValueFuture<V> {
}
