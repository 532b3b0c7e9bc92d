/*
 * Supplies a DataSource3 through its single method, getTask.
 */
package unnamed;

public interface TaskProvider {
    DataSource3 getTask();
}
