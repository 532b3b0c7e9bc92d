/*
 * A single process-wide map from string keys to values of any type; a HashMap has no locking of
 * its own.
 */
package unnamed;

import java.util.HashMap;

public final class ValueCache {
    public static final HashMap<String, Object> values = new HashMap<>();
}
