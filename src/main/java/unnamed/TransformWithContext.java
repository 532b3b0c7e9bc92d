/*
 * Function that turns a value into a result with the help of an ExtractionContext.
 */
package unnamed;

public interface TransformWithContext<T, V> {
    V transform(T t, ExtractionContext extractionContext);
}
