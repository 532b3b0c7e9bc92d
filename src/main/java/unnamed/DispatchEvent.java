package unnamed;

/**
 * Hands one response parcel to one listener of an ObserverCollection (kind 4, the one it uses):
 * the collection is itself an EventDispatcher and passes each dispatch on to its listeners.
 */
public final class DispatchEvent implements ThrowingConsumer {
    public final int kind;
    public final ResponseInfoParcel info;

    public DispatchEvent(int kind, ResponseInfoParcel info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void onResult(Object listener) {
        ((EventDispatcher) listener).dispatch(this.info);
    }
}
