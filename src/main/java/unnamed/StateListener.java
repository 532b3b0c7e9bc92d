/*
 * Callback interface with one no-argument method, onStateChanged, that returns nothing.
 */
package unnamed;

public interface StateListener {
    void onStateChanged();
}
