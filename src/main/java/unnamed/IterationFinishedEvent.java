package unnamed;

/**
 * Called with an untyped result and the flag set it goes with.
 */
public interface IterationFinishedEvent {

    void onResult(Object result, SparseBooleanSet context);
}
