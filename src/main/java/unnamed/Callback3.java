package unnamed;

public interface Callback3<T> {
    void onResult(Object obj);

    /** The value this callback supplies when asked (ChainedInvoker kind 0); none by default. */
    default T invoke() {
        return null;
    }
}
