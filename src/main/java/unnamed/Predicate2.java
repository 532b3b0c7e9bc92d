/*
 * A single-method test that accepts or rejects any object.
 */
package unnamed;

public interface Predicate2 {
    boolean test(Object obj);
}
