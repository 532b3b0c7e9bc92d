/*
 * Callback with one method that asks an object to refresh itself.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
