package unnamed;

/**
 * Called with an untyped result and the flag set it goes with.
 */
public interface ResultCallback4 {

    void onResult(Object result, SparseBooleanSet context);
}
