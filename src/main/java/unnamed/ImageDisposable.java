/*
 * Declares one no-argument operation, dispose, for implementers to release what they hold.
 */
package unnamed;

public interface ImageDisposable {
    void dispose();
}
