package unnamed;

/** A value future that listeners can be attached to (ListenableValueFuture). */
public interface ValueListenable<V> extends ListenableFuture2<V> {
}
