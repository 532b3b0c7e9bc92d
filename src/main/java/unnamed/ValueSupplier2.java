/*
 * Single-method source of a value, returned as an untyped Object.
 */
package unnamed;

public interface ValueSupplier2 {
    Object supplyValue();
}
