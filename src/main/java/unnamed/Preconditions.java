/*
 * Static argument checks that throw when they find a null.
 */
package unnamed;

public final class Preconditions {

    /** A value a graph binding returns may not be null (as TinkKeyHelper.requireReturn). */
    public static void requireReturn(Object value) {
        NullChecks.requireReturn(value);
    }

    /**
     * Checks only the first count entries.
     */
    public static void checkElementsNotNull(int count, Object[] array) {
        for (int index = 0; index < count; ++index) {
            if (array[index] == null) {
                // The capacity is the index's digit count plus 9, the length of "at index ". For
                // index 12 that is 11 characters, exactly the length of "at index 12".
                StringBuilder builder = new StringBuilder(String.valueOf(index).length() + 9);
                builder.append("at index ");
                builder.append(index);
                String message = builder.toString();
                throw new NullPointerException(message);
            }
        }

    }
}
