/*
 * Declares a generic type with no members that relates a source type F to a target type T.
 */
package unnamed;

public interface Converter<F, T> {
}
