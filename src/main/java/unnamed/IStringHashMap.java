package unnamed;

import java.util.HashMap;

/** A shared string map that DeferredValueTask kind 9 sets up once. */
public final class IStringHashMap {
    public static volatile HashMap<String, String> map;

    private IStringHashMap() {
    }

    public static synchronized void initialize() {
        if (map == null) {
            map = new HashMap<>();
        }
    }
}
