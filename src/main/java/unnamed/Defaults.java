package unnamed;

public final class Defaults extends Flags {
    public static final int DEFAULT_VALUE;
    /** The app graph's defaults module. */
    public static final DefaultValues INSTANCE = new DefaultValues();
    /** The empty answer (no values by key) that a lookup completes with when nothing answers it. */
    public static final java.util.Map<Object, Object> EMPTY = java.util.Collections.emptyMap();

    static {
        DEFAULT_VALUE = 0;
    }
}
