package unnamed;

/**
 * Singleton that holds a shared {@link SharedState} reference.
 */
public final class ConfigHolder4 {

    public static SharedState cachedState;
    public static final ConfigHolder4 INSTANCE = new ConfigHolder4();
}
