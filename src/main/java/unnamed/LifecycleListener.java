/*
 * A lifecycle observer whose four callbacks default to doing nothing, so an implementer overrides
 * only those it needs.
 */
package unnamed;

public interface LifecycleListener extends androidx.lifecycle.LifecycleObserver {

    default void onStart() {}

    default void onStop() {}

    default void onResume() {}

    default void onDestroy() {}
}
