/*
 * Declares execute, which takes a Runnable and returns a boolean, and terminate.
 */
package unnamed;

public interface TaskExecutor3 {
    boolean execute(Runnable task);

    void terminate();
}
