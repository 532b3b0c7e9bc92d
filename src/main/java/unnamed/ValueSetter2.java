/*
 * Single-method callback that receives a value of type T.
 */
package unnamed;

public interface ValueSetter2<T> {
    void setValue(T value);
}
