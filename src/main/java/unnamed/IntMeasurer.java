/*
 * Maps any object to an int; callers decide what the number measures.
 */
package unnamed;

public interface IntMeasurer {
    int measure(Object obj);
}
