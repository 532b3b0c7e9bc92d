/*
 * Callback interface with one no-argument method, onEvent, that returns nothing.
 */
package unnamed;

public interface Listener4 {
    void onEvent();
}
