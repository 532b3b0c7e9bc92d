/*
 * Callback interface with a single run method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Task3 {
    void run();
}
