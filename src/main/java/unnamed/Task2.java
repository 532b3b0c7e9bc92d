/*
 * A single-method task interface whose run takes no arguments and returns nothing.
 */
package unnamed;

public interface Task2 {
   void run();
}
