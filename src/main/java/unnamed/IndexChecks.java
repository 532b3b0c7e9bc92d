/*
 * Static guards that callers put before reading an array or list slot or changing state; each
 * either returns normally or throws with a message built from the bad values. checkIndex and
 * checkPosition hand back the index they checked, so a caller can test and use it in one
 * expression. checkCondition and require only pass their arguments on, to check (argument error)
 * and checkState (state error) respectively. checkRange and checkPosition build their messages
 * through badPosition.
 */
package unnamed;

/**
 * Argument, state and index checks for the collection and helper classes. Each check throws when
 * its condition fails: arguments IllegalArgumentException, state IllegalStateException, indices
 * IndexOutOfBoundsException, null references NullPointerException.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** The template's %s is filled with arg. */
    public static void checkArgument(boolean condition, String template, Object arg) {
        // Every "%s" in the template is replaced, not just the first, and a null arg shows as
        // "null".
        if (!condition) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkCondition(String message, boolean condition) {
        check(message, condition);
    }

    public static void require(String message, boolean condition) {
        checkState(message, condition);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Requires 0 <= index < size. */
    public static int checkIndex(int index, int size) {
        // Example: index 7 with size 7 fails the upper bound and reports "index (7) must be less
        // than size (7)".
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** Requires 0 <= index <= size. */
    public static int checkPosition(int index, int size) {
        // Unlike checkIndex, index == size passes, since a position may sit just after the last
        // element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPosition(index, size, "index"));
        }
        return index;
    }

    /** Requires 0 <= start <= end <= size. */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // Blames start first, then end, and only then their order: start 5, end 3, size 10
            // keeps both in range and reports "end index (3) must not be less than start index
            // (5)".
            if (start < 0 || start > size) {
                message = badPosition(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPosition(end, size, "end index");
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /** The message for a position outside 0..size. */
    public static String badPosition(int index, int size, String description) {
        // The negative-index message is chosen before size is looked at, so a negative size only
        // throws when index is not negative.
        if (index < 0) {
            return description + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return description + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** An index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
