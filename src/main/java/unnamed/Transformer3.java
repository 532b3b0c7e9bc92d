/*
 * Generic one-method function interface that maps a value of type T to a value of type U.
 */
package unnamed;

public interface Transformer3<T, U> {
    U apply(T t);
}
