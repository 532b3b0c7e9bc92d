/*
 * Holds a zero constant; its static initializer also compiles a regex pattern and discards it.
 */
package unnamed;

import java.util.regex.Pattern;

public final class EmptyPatternHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("");
    }
}
