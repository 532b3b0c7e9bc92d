/*
 * A marker interface with no methods, so implementers take on nothing.
 */
package unnamed;

public interface ErrorListener2 {
}
