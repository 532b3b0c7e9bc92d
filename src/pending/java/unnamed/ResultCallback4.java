package unnamed;

/**
 * Called with an untyped result and the CallbackContext it goes with.
 */
public interface ResultCallback4 {

    void onResult(Object result, CallbackContext context);
}
