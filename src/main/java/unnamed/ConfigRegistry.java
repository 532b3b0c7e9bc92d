/*
 * Registry of config entries, created either with a mutable map or with the shared immutable empty
 * map. getDefault lazily publishes one process-wide registry using double-checked locking, and
 * that registry is always the EMPTY instance.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {
    /**
     * Volatile so that a registry published inside the lock is seen fully by threads that read it
     * without the lock.
     */
    public static volatile ConfigRegistry instance;
    public static final ConfigRegistry EMPTY = new ConfigRegistry(0);
    /** EMPTY under the names the generated messages' parseFrom reads; the default registry is the empty one (getDefault loads no extensions). */
    public static final ConfigRegistry emptyRegistry = EMPTY, defaultRegistry = EMPTY;
    public final Map entries;

    /**
     * A fresh registry gets its own mutable map.
     */
    public ConfigRegistry() {
        this.entries = new HashMap();
    }

    /**
     * The int argument only selects the immutable empty-map form; its value is ignored.
     */
    public ConfigRegistry(int unused) {
        this.entries = Collections.EMPTY_MAP;
    }

    public static ConfigRegistry getEmpty() {
        ParserHelper parserHelper = ParserHelper.INSTANCE;
        return EMPTY;
    }

    public static ConfigRegistry getDefault() {
        ConfigRegistry configRegistry = instance;
        if (configRegistry != null) {
            return configRegistry;
        }
        // Checks again under the lock so that two racing threads still publish only one registry.
        synchronized (ConfigRegistry.class) {
            ConfigRegistry configRegistry2 = instance;
            if (configRegistry2 != null) {
                return configRegistry2;
            }
            ParserHelper parserHelper = ParserHelper.INSTANCE;
            ConfigRegistry loaded = getEmpty();
            instance = loaded;
            return loaded;
        }
    }
}
