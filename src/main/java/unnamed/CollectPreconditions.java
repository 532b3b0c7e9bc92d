/*
 * Argument checks for collection code: negative counts, and map entries with a null key or value,
 * go to a failure helper with a message naming the bad value.
 */
package unnamed;

public final class CollectPreconditions {
    /** checkNonNegative under the name Guava's collections call. */
    public static void checkNonnegative(int value, String name) {
        checkNonNegative(value, name);
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            Preconditions4.fail(
                name + " cannot be negative but was: " + value
            );
            return;
        }
    }

    public static void checkEntry(Object key, Object value) {
        // The key is tested first, so an entry with both parts null reports the key, and
        // key.toString() runs only once the key is known to be non-null.
        if (key == null) {
            DispatchAdapter.throwNull("null key in entry: null=" + String.valueOf(value));
            return;
        }
        if (value == null) {
            String smi = key.toString();
            DispatchAdapter.throwNull(PaddingUtils.concat("null value in entry: ", smi, "=null"));
            return;
        }
    }
}
