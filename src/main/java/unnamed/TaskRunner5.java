/*
 * Declares a runner that takes a Task2 and returns the value of the task's type T.
 */
package unnamed;

public interface TaskRunner5{
    interface Task2<T> {
        T execute();
    }
    <T> T runTask(Task2<T> task);

}
