/*
 * Declares a single dispose() callback with no arguments and no result.
 */
package unnamed;

public interface Disposable5 {
    void dispose();
}
