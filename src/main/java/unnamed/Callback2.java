/*
 * Single no-argument callback with no result, run only for its side effects.
 */
package unnamed;

public interface Callback2 {
    void execute();

}
