package unnamed;

/** Base of the value futures (ListenableValueFuture): a BaseFuture. */
public abstract class ValueFutureBase<V> extends BaseFuture<V> {
}
