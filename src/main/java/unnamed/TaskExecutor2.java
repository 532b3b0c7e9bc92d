/*
 * Single-method abstraction for running a Runnable under some execution policy.
 */
package unnamed;

public interface TaskExecutor2 {
    void execute(Runnable runnable);
}
