/*
 * A single-method function that turns one input object into a result object.
 */
package unnamed;

public interface Transformer {
    Object apply(Object input);
}
