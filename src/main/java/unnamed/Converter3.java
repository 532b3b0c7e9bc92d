/*
 * Single-method contract that turns an input into a ListenableFuture2 and may throw any Exception.
 */
package unnamed;

public interface Converter3 {
    ListenableFuture2 convert(Object input) throws Exception;
}
